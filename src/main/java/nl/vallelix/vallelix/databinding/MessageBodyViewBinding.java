/*
 * Wraps the message body layout's root TextView as a ViewBinding and exposes it through a
 * TextView-typed getRoot.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.message_body_view, whose root TextView shows a message body.
 */
public final class MessageBodyViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MessageBodyViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBodyViewBinding bind(@NonNull View rootView) {
    // The cast is unchecked, so a root of any other type throws ClassCastException here.
    return new MessageBodyViewBinding((TextView) rootView);
  }
}
