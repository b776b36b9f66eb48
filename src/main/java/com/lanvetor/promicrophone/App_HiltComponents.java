/*
 * Declares the component tree that supplies dependencies across the app's lifetimes. SingletonC is
 * the root and installs the app's own modules. At each level, builder modules register the child
 * components: SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and
 * ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Each component
 * implements the injector interfaces of the classes it injects, plus the entry points the
 * library's component managers use to fetch child builders. A parent's bindings are visible to all
 * its descendants, but not the reverse.
 */
package com.lanvetor.promicrophone;

import com.lanvetor.promicrophone.di.AnalyticsModule;
import com.lanvetor.promicrophone.di.AppModule;
import com.lanvetor.promicrophone.di.AssetsModule;
import com.lanvetor.promicrophone.di.AudioModule;
import com.lanvetor.promicrophone.di.FileModule;
import com.lanvetor.promicrophone.di.SharedPrefModule;
import com.lanvetor.promicrophone.di.BindModule;
import com.lanvetor.promicrophone.di.StorageModule;
import com.lanvetor.promicrophone.di.VoiceModule;
import com.lanvetor.promicrophone.presentation.MainActivity_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.offer.OfferActivity_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.eq.EqFragment_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.eq.EqViewModel_HiltModules;
import com.lanvetor.promicrophone.presentation.lopper.LooperFragment_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.lopper.LooperViewModel_HiltModules;
import com.lanvetor.promicrophone.presentation.main_menu.MainMenuFragment_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.main_menu.MainViewModel_HiltModules;
import com.lanvetor.promicrophone.presentation.metronome.MetronomeFragment_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.metronome.MetronomeViewModel_HiltModules;
import com.lanvetor.promicrophone.presentation.music_library.LibraryFragment_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.music_library.LibraryViewModel_HiltModules;
import com.lanvetor.promicrophone.presentation.record_menu.EditRecordDialog_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.record_menu.EditRecordViewModel_HiltModules;
import com.lanvetor.promicrophone.presentation.recording.RecordingFragment_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.recording.RecordingViewModel_HiltModules;
import com.lanvetor.promicrophone.presentation.records.RecordsFragment_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.records.RecordsViewModel_HiltModules;
import com.lanvetor.promicrophone.presentation.settings.SettingsFragment_GeneratedInjector;
import com.lanvetor.promicrophone.presentation.settings.SettingsViewModel_HiltModules;
import com.lanvetor.promicrophone.presentation.tutorial.TutorialFragment_GeneratedInjector;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The class only holds nested types; the private constructor keeps it from being instantiated.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          ApplicationContextModule.class,
          AppModule.class,
          AssetsModule.class,
          AudioModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          BindModule.class,
          FileModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          SharedPrefModule.class,
          StorageModule.class,
          VoiceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder to ServiceComponentBuilder, which
     * ServiceComponentManager obtains through the entry point on SingletonC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          EditRecordViewModel_HiltModules.KeyModule.class,
          EqViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          LooperViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          com.lanvetor.promicrophone.presentation.MainViewModel_HiltModules.KeyModule.class,
          MetronomeViewModel_HiltModules.KeyModule.class,
          RecordingViewModel_HiltModules.KeyModule.class,
          RecordsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          EditRecordViewModel_HiltModules.BindsModule.class,
          EqViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          LooperViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          com.lanvetor.promicrophone.presentation.MainViewModel_HiltModules.BindsModule.class,
          MetronomeViewModel_HiltModules.BindsModule.class,
          RecordingViewModel_HiltModules.BindsModule.class,
          RecordsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and parent of the fragment and view components.
   * MainActivity_GeneratedInjector and OfferActivity_GeneratedInjector are the activity injectors
   * here, so MainActivity and OfferActivity are the activities this graph injects.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      OfferActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager reaches this builder through ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC, the parent that installs ActivityCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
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
   * For views attached directly to an activity. It installs no modules and is reached through
   * ViewComponentBuilderEntryPoint on ActivityC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC; without it, the ActivityRetainedComponentBuilder entry point on
   * SingletonC would have no binding to return.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child and exposing the builder as
   * ActivityComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC inherits the retained bindings, including
   * SavedStateHandle.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, placing ViewC beside FragmentC rather than under it.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, the only component that can build ViewWithFragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
