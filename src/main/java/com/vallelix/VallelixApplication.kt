/*
 * Builds the Dagger component once when the process starts, then injects this application so it
 * can hand dagger.android its dispatching injector.
 */
package com.vallelix

import android.app.Application
import com.vallelix.dagger.AppComponent
import com.vallelix.dagger.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class VallelixApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity is created, so the injector is ready when
        // screens call AndroidInjection.
        component = DaggerAppComponent.factory().create(this)
        component.inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
