package com.lanvetor.ProMicrophone;

import com.brimetor.shared_ecosystem.di.EcosystemDependencyFactory;
import com.lanvetor.ProMicrophone.di.AssetsModule;
import com.lanvetor.ProMicrophone.di.AudioModule;
import com.lanvetor.ProMicrophone.di.FileModule;
import com.lanvetor.ProMicrophone.di.SharedPrefModule;
import com.lanvetor.ProMicrophone.di.StorageModule;
import com.lanvetor.ProMicrophone.presentation.MainActivity_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.eq.EqFragment_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.eq.EqViewModel_HiltModules;
import com.lanvetor.ProMicrophone.presentation.lopper.LooperFragment_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.lopper.LooperViewModel_HiltModules;
import com.lanvetor.ProMicrophone.presentation.main_menu.MainMenuFragment_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.main_menu.MainViewModel_HiltModules;
import com.lanvetor.ProMicrophone.presentation.metronome.MetronomeFragment_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.metronome.MetronomeViewModel_HiltModules;
import com.lanvetor.ProMicrophone.presentation.music_library.LibraryFragment_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.music_library.LibraryViewModel_HiltModules;
import com.lanvetor.ProMicrophone.presentation.record_menu.EditRecordDialog_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.record_menu.EditRecordViewModel_HiltModules;
import com.lanvetor.ProMicrophone.presentation.recording.RecordingFragment_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.recording.RecordingViewModel_HiltModules;
import com.lanvetor.ProMicrophone.presentation.records.RecordsFragment_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.records.RecordsViewModel_HiltModules;
import com.lanvetor.ProMicrophone.presentation.settings.SettingsFragment_GeneratedInjector;
import com.lanvetor.ProMicrophone.presentation.settings.SettingsViewModel_HiltModules;
import com.lanvetor.ProMicrophone.presentation.tutorial.TutorialFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the component tree. SingletonC is the root, and each subcomponent is reachable only
 * through the builder module installed in its parent.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AssetsModule.class,
          AudioModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          EcosystemDependencyFactory.class,
          FileModule.class,
          SharedPrefModule.class,
          StorageModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC. It lists no modules of its own, so services see only what the root
   * provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of SingletonC and parent of ActivityC and ViewModelC through the two builder modules at
   * the end. It carries each ViewModel's KeyModule. A ViewModel needs both its KeyModule here and
   * its BindsModule in ViewModelC to be created through Hilt.
   */
  @Subcomponent(
      modules = {
          EditRecordViewModel_HiltModules.KeyModule.class,
          EqViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          LooperViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MetronomeViewModel_HiltModules.KeyModule.class,
          RecordingViewModel_HiltModules.KeyModule.class,
          RecordsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Holds each ViewModel's BindsModule. The keys must match those supplied by the KeyModules in
   * ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          EditRecordViewModel_HiltModules.BindsModule.class,
          EqViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          LooperViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MetronomeViewModel_HiltModules.BindsModule.class,
          RecordingViewModel_HiltModules.BindsModule.class,
          RecordsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and parent of the fragment and view components.
   * MainActivity_GeneratedInjector is the only activity injector here, so MainActivity is the only
   * activity this graph injects.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. A fragment or dialog can be injected only if its injector interface
   * appears among these supertypes.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements EqFragment_GeneratedInjector,
      LooperFragment_GeneratedInjector,
      MainMenuFragment_GeneratedInjector,
      MetronomeFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      EditRecordDialog_GeneratedInjector,
      RecordingFragment_GeneratedInjector,
      RecordsFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TutorialFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, for views attached directly to an activity. It has no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC, for views created inside a fragment, so they can reach fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Makes ServiceC a subcomponent of whichever component installs this module. Here that is
   * SingletonC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Aliases the concrete builder to Hilt's generic builder type, which the component managers
     * request. No extra object is created.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Installed in ActivityRetainedC, so activity components are built from the retained
     * component, not from the root.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Installed in ActivityC, which makes every fragment component a child of its activity's
     * component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Installed in FragmentC, so views inside a fragment see that fragment's bindings.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
