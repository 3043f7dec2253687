/*
 * Wires the app's Dagger bindings. Interfaces are bound to their implementations, and view models
 * are collected into a map keyed by class. It also generates injectors for the screens that call
 * AndroidInjection, and provides the IO dispatcher and the task repository. ViewModelFactory reads
 * that map, so a view model can only be created through it once it has an @IntoMap entry here.
 */
package com.vallelix.dagger

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vallelix.feature.settings.profile.ProfileNameSettingsFragment
import com.vallelix.feature.settings.profile.ProfileSettingsViewModel
import com.vallelix.feature.tasks.sorting.TaskFilterOptionsFragment
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterViewModel
import com.vallelix.feature.tasks.tags.SelectTagsActivity
import com.vallelix.storage.DBHandler
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.task.TaskRepository
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
abstract class AppModule {

    /**
     * Anything asking for a Context gets the Application given to the component factory.
     */
    @Binds
    abstract fun context(application: Application): Context

    @Binds
    abstract fun dbHandler(dbHandler: DBHandler): IDBHandler

    @Binds
    abstract fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(TaskSortAndFilterViewModel::class)
    abstract fun taskSortAndFilterViewModel(viewModel: TaskSortAndFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileSettingsViewModel::class)
    abstract fun profileSettingsViewModel(viewModel: ProfileSettingsViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun taskFilterOptionsFragment(): TaskFilterOptionsFragment

    @ContributesAndroidInjector
    abstract fun selectTagsActivity(): SelectTagsActivity

    @ContributesAndroidInjector
    abstract fun profileNameSettingsFragment(): ProfileNameSettingsFragment

    companion object {
        @Provides
        @IoDispatcher
        fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

        @Provides
        @Singleton
        fun taskRepository(
            dbHandler: IDBHandler,
            dbUpdateTrigger: DBUpdateTrigger,
            @IoDispatcher ioDispatcher: CoroutineDispatcher
        ) = TaskRepository(dbHandler, dbUpdateTrigger, ioDispatcher)
    }
}

/**
 * Lets a KClass act as the map key of the view model multibinding.
 */
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/**
 * Makes each view model registered in AppModule through its @Inject constructor.
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * A class with no entry in the map makes getValue throw NoSuchElementException. The cast
     * relies on each key matching the view model bound under it. ViewModelProvider keeps the
     * created instance per owner, so the Provider runs once per owner.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creators.getValue(modelClass).get() as T
}
