/*
 * Declares the singleton-scoped Dagger graph made from AppModule and the dagger.android support
 * bindings. It injects the application and also exposes storage and repository objects as plain
 * getters, for code that reads them from the component instead of receiving them by injection.
 */
package com.vallelix.dagger

import android.app.Application
import com.vallelix.VallelixApplication
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo
import com.vallelix.storage.repository.menu.MenuRepositoryCo
import com.vallelix.storage.repository.task.TaskRepository
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class])
interface AppComponent : AndroidInjector<VallelixApplication> {

    fun dbHandler(): IDBHandler
    fun dbUpdateTrigger(): DBUpdateTrigger
    fun taskRepository(): TaskRepository
    fun menuRepository(): MenuRepositoryCo
    fun localFeatureToggleRepository(): LocalFeatureToggleRepositoryCo

    @Component.Factory
    interface Factory {
        /**
         * The Application passed here joins the graph, and AppModule rebinds it as Context.
         */
        fun create(@BindsInstance application: Application): AppComponent
    }
}
