/*
 * Declares the dependency-injection component tree: a singleton root with nested subcomponents for
 * retained activity state, activities, view models, fragments, views and services. Parent-child
 * links come from the builder modules at the bottom, each naming one subcomponent and binding its
 * Builder to the matching Hilt builder interface, so a child can be built only from a parent that
 * installs that module. The chain runs SingletonC to ActivityRetainedC to ActivityC to FragmentC
 * to ViewWithFragmentC, with ServiceC under SingletonC, ViewModelC under ActivityRetainedC and
 * ViewC under ActivityC. Each component implements the injector and entry-point interfaces through
 * which Hilt's component managers fetch builders and inject Android classes.
 */
package com.telvanex.xplorao2o;

import com.telvanex.xplorao2o.activity.MainActivity_GeneratedInjector;
import com.telvanex.xplorao2o.di.AppModule;
import com.telvanex.xplorao2o.di.NetworkModule;
import com.telvanex.xplorao2o.fragment.KotlinBasicFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.device.EnrollCreateDeviceProfileFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.card.AppTileFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.card.viewmodel.AppTileViewModel_HiltModules;
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatViewModel_HiltModules;
import com.telvanex.xplorao2o.fragment.home.device.family.FamilyViewModel_HiltModules;
import com.telvanex.xplorao2o.fragment.home.device.location.AddSafetyZoneMapBoxFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.EditSafetyZoneFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.LocationTrackingService_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.ReportIncorrectLocationFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.SafetyZoneListFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.NotificationSettingsFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.WatchSettingsFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.xmove.SportsDataFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterHealthInfoFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterUnitSettingFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.more.MoreFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.more.account.AccountSettingsFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.more.delete.DeleteAccountFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.more.developer.DeveloperFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.more.email.ChangeEmailFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.more.email.VerifyEmailFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.more.number.ChangeNumberFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.more.number.VerifyPhoneFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.others.GoPlayDialogFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.login.MissingEmailFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.password.ForgotPasswordFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.password.ForgotViewModel_HiltModules;
import com.telvanex.xplorao2o.fragment.sign.password.NewPasswordFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmEmailFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmPhoneFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterEmailFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPasswordFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdateEmailFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdatePhoneFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyEmailFragment_GeneratedInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment_GeneratedInjector;
import com.telvanex.xplorao2o.service.StepService_GeneratedInjector;
import com.telvanex.xplorao2o.viewmodels.AppDataViewModel_HiltModules;
import com.telvanex.xplorao2o.viewmodels.MainViewModel_HiltModules;
import com.telvanex.xplorao2o.viewmodels.RecaptchaViewModel_HiltModules;
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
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
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holder only: the nested types carry all behavior, and Dagger supplies the concrete class for
 * each abstract component.
 */
public final class MainApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated.
   */
  private MainApplication_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder in ViewWithFragmentCBuilderModule;
     * ViewComponentManager gets it through the ViewWithFragmentComponentBuilderEntryPoint that
     * FragmentC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements KotlinBasicFragment_GeneratedInjector, ChooseFitnessTrackerFragment_GeneratedInjector, EnrollCreateDeviceProfileFragment_GeneratedInjector, AppTileFragment_GeneratedInjector, EditProfileFragment_GeneratedInjector, FamilyFragment_GeneratedInjector, ChatFragmentUpdate_GeneratedInjector, AddSafetyZoneMapBoxFragment_GeneratedInjector, EditSafetyZoneFragment_GeneratedInjector, MapBoxFragment_GeneratedInjector, ReportIncorrectLocationFragment_GeneratedInjector, SafetyZoneListFragment_GeneratedInjector, NotificationSettingsFragment_GeneratedInjector, WatchSettingsFragment_GeneratedInjector, SportsDataFragment_GeneratedInjector, XmoveEnterHealthInfoFragment_GeneratedInjector, XmoveEnterUnitSettingFragment_GeneratedInjector, MoreFragment_GeneratedInjector, AccountSettingsFragment_GeneratedInjector, DeleteAccountFragment_GeneratedInjector, DeveloperFragment_GeneratedInjector, ChangeEmailFragment_GeneratedInjector, VerifyEmailFragment_GeneratedInjector, ChangeNumberFragment_GeneratedInjector, VerifyPhoneFragment_GeneratedInjector, ChangePasswordFragment_GeneratedInjector, GoPlayDialogFragment_GeneratedInjector, LoginFragment_GeneratedInjector, MissingEmailFragment_GeneratedInjector, ForgotPasswordFragment_GeneratedInjector, NewPasswordFragment_GeneratedInjector, ResetVerifyFragment_GeneratedInjector, SignUpConfirmEmailFragment_GeneratedInjector, SignUpConfirmPhoneFragment_GeneratedInjector, SignUpEnterEmailFragment_GeneratedInjector, SignUpEnterPasswordFragment_GeneratedInjector, SignUpEnterPhoneFragment_GeneratedInjector, SignUpUpdateEmailFragment_GeneratedInjector, SignUpUpdatePhoneFragment_GeneratedInjector, SignUpVerifyEmailFragment_GeneratedInjector, SignUpVerifyPhoneFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to FragmentComponentBuilder in FragmentCBuilderModule; FragmentComponentManager
    // reaches it through the FragmentComponentBuilderEntryPoint on ActivityC.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule, for views that need activity bindings but not
   * fragment ones. It installs no modules of its own, so it only sees what ActivityC and its
   * ancestors bind.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder; ViewComponentManager fetches it through the
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AppDataViewModel_HiltModules.BindsModule.class,
          AppTileViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          FamilyViewModel_HiltModules.BindsModule.class,
          ForgotViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          RecaptchaViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule, which ActivityRetainedC
    // installs, so each view model's component is built from the retained component and not from
    // an activity.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC through ActivityCBuilderModule, and parent of FragmentC and ViewC
   * through the two builder modules it installs. MainActivity is the only activity with an
   * injector here. The entry points let Hilt's managers fetch the view-model factories and the
   * fragment and view builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder; ActivityComponentManager obtains it through the
    // ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AppDataViewModel_HiltModules.KeyModule.class,
          AppTileViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          FamilyViewModel_HiltModules.KeyModule.class,
          ForgotViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          RecaptchaViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder; SingletonC exposes it through the
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements LocationTrackingService_GeneratedInjector, StepService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder; ServiceComponentManager fetches it through the
     * ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Lets Hilt code that asks for the generic ViewWithFragmentComponentBuilder receive
     * ViewWithFragmentC's own builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only by ActivityC, which makes FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Maps the generic FragmentComponentBuilder onto FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only by ActivityC, which makes ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder onto ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only by ActivityRetainedC, so view-model components hang from the retained
   * component.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder onto ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only by ActivityRetainedC, which makes ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder onto ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only by SingletonC, which makes ActivityRetainedC its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder onto ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only by SingletonC, which makes ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder onto ServiceC.Builder; without this binding, requests for that
     * generic builder would have nothing to resolve to.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
