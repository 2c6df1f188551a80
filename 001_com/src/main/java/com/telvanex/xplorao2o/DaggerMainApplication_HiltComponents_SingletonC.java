/*
 * Builds the app's object graph as a tree of nested components. A singleton root is built once
 * from three modules. An activity-retained component hangs below it, with activity, fragment and
 * view components under that, plus separate view-model and service components. Each child keeps
 * references to its ancestors and reaches shared objects through the root's memoized providers, so
 * an activity, fragment, service and view model asking for the prefs manager, user data, database
 * or an API client all receive the same instance. Those providers dispatch on an integer id to a
 * module method or constructor, and they create each object lazily on its first request. Builders
 * reject null inputs and require their mandatory inputs before they construct a component, so
 * every component is complete before any of its providers is called.
 */
package com.telvanex.xplorao2o;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.activity.MainActivity_MembersInjector;
import com.telvanex.xplorao2o.data.repository.CampaignRepository;
import com.telvanex.xplorao2o.data.repository.FirebaseRemoteRepository;
import com.telvanex.xplorao2o.di.AppModule;
import com.telvanex.xplorao2o.di.AppModule_ProvideCryptoPrefsManagerFactory;
import com.telvanex.xplorao2o.di.AppModule_ProvidePrefsManagerFactory;
import com.telvanex.xplorao2o.di.AppModule_ProvideUserDatabaseFactory;
import com.telvanex.xplorao2o.di.NetworkModule;
import com.telvanex.xplorao2o.di.NetworkModule_ProvideApiClientFactory;
import com.telvanex.xplorao2o.di.NetworkModule_ProvideOpenApiClientFactory;
import com.telvanex.xplorao2o.di.NetworkModule_ProvideRecaptchaApiClientFactory;
import com.telvanex.xplorao2o.di.NetworkModule_ProvideRetrofitFactory;
import com.telvanex.xplorao2o.fragment.KotlinBasicFragment;
import com.telvanex.xplorao2o.fragment.KotlinBasicFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment;
import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.device.EnrollCreateDeviceProfileFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollCreateDeviceProfileFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.card.AppTileFragment;
import com.telvanex.xplorao2o.fragment.home.card.viewmodel.AppTileViewModel;
import com.telvanex.xplorao2o.fragment.home.card.viewmodel.AppTileViewModel_HiltModules;
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment;
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment;
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatRepository;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatViewModel;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatViewModel_HiltModules;
import com.telvanex.xplorao2o.fragment.home.device.family.FamilyRepository;
import com.telvanex.xplorao2o.fragment.home.device.family.FamilyViewModel;
import com.telvanex.xplorao2o.fragment.home.device.family.FamilyViewModel_HiltModules;
import com.telvanex.xplorao2o.fragment.home.device.location.AddSafetyZoneMapBoxFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.AddSafetyZoneMapBoxFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.EditSafetyZoneFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.EditSafetyZoneFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.LocationTrackingService;
import com.telvanex.xplorao2o.fragment.home.device.location.LocationTrackingService_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.ReportIncorrectLocationFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.ReportIncorrectLocationFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.location.SafetyZoneListFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.SafetyZoneListFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.NotificationSettingsFragment;
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.NotificationSettingsFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.WatchSettingsFragment;
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.WatchSettingsFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.xmove.SportsDataFragment;
import com.telvanex.xplorao2o.fragment.home.device.xmove.SportsDataFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterHealthInfoFragment;
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterHealthInfoFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterUnitSettingFragment;
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterUnitSettingFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.more.MoreFragment;
import com.telvanex.xplorao2o.fragment.home.more.MoreFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.more.account.AccountSettingsFragment;
import com.telvanex.xplorao2o.fragment.home.more.account.AccountSettingsFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.more.delete.DeleteAccountFragment;
import com.telvanex.xplorao2o.fragment.home.more.delete.DeleteAccountFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.more.developer.DeveloperFragment;
import com.telvanex.xplorao2o.fragment.home.more.developer.DeveloperFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.more.email.ChangeEmailFragment;
import com.telvanex.xplorao2o.fragment.home.more.email.ChangeEmailFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.more.email.VerifyEmailFragment;
import com.telvanex.xplorao2o.fragment.home.more.email.VerifyEmailFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.more.number.ChangeNumberFragment;
import com.telvanex.xplorao2o.fragment.home.more.number.ChangeNumberFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.more.number.VerifyPhoneFragment;
import com.telvanex.xplorao2o.fragment.home.more.number.VerifyPhoneFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment;
import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.others.GoPlayDialogFragment;
import com.telvanex.xplorao2o.fragment.others.GoPlayDialogFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.login.MissingEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.login.MissingEmailFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.password.ForgotPasswordFragment;
import com.telvanex.xplorao2o.fragment.sign.password.ForgotPasswordFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.password.ForgotViewModel;
import com.telvanex.xplorao2o.fragment.sign.password.ForgotViewModel_HiltModules;
import com.telvanex.xplorao2o.fragment.sign.password.NewPasswordFragment;
import com.telvanex.xplorao2o.fragment.sign.password.NewPasswordFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment;
import com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmEmailFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmPhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmPhoneFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterEmailFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPasswordFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPasswordFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdateEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdateEmailFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdatePhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdatePhoneFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyEmailFragment_MembersInjector;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment_MembersInjector;
import com.telvanex.xplorao2o.handler.JsonService;
import com.telvanex.xplorao2o.model.MemberDB;
import com.telvanex.xplorao2o.repository.WatchRepository;
import com.telvanex.xplorao2o.service.StepService;
import com.telvanex.xplorao2o.service.StepService_MembersInjector;
import com.telvanex.xplorao2o.storage.AppCacheData;
import com.telvanex.xplorao2o.storage.AppUserData;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;
import com.telvanex.xplorao2o.storage.UserDatabase;
import com.telvanex.xplorao2o.viewmodels.AppDataViewModel;
import com.telvanex.xplorao2o.viewmodels.AppDataViewModel_HiltModules;
import com.telvanex.xplorao2o.viewmodels.MainViewModel;
import com.telvanex.xplorao2o.viewmodels.MainViewModel_HiltModules;
import com.telvanex.xplorao2o.viewmodels.RecaptchaViewModel;
import com.telvanex.xplorao2o.viewmodels.RecaptchaViewModel_HiltModules;
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel;
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel_HiltModules;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * The outer class only hands out a Builder; with the constructor private, builder().build() is the
 * sole way to obtain the root component from here.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMainApplication_HiltComponents_SingletonC {
  // Private, so the outer class is never instantiated; it serves as a namespace for the builder
  // and component types nested inside it.
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call; builders share no state, so two separate build chains
  // produce two independent root graphs with separate instance caches.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the three modules for the root component. AppModule and NetworkModule are optional
  // and receive default instances in build(). ApplicationContextModule has no default and must be
  // supplied before build() is called.
  public static final class Builder {
    private AppModule appModule;

    /**
     * Mandatory: every Application and Context binding in the graph is read from this module, and
     * build() throws if it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Replaces the default AppModule; passing null fails immediately through checkNotNull rather
     * than later at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as the other setters; this is the one setter a caller cannot skip.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fills in defaults, checks the required module, then creates the root. Calling build() twice
     * on the same builder yields two SingletonCImpl graphs that share the module objects but not
     * any cached instance, so each graph would have its own AppUserData, database and clients.
     */
    public MainApplication_HiltComponents.SingletonC build() {
      // A module left unset gets a new no-argument instance, so callers that never call
      // appModule() still get a working graph.
      if(appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws when applicationContextModule() was never called, so a root component is not built
      // without a source for the Application and Context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if(networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The modules pass straight into the root. After this point appModule and networkModule are
      // read only by the root's SwitchingProvider, while applicationContextModule is also read by
      // the view-model SwitchingProvider.
      return new SingletonCImpl(appModule, applicationContextModule, networkModule);
    }

    /**
     * Setter order does not matter, because build() reads all three fields only at the end.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }

  // Builds one activity-retained component per SavedStateHandleHolder, bound to the root that
  // created this builder.
  public static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      // The holder is mandatory; build() throws if savedStateHandleHolder() was skipped, so the
      // setter must be called before build().
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds an activity component. It needs both ancestors so the activity's injections can read
  // root providers and its view-model builders can point at the retained component.
  public static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      // Throws unless activity() was called first; the required order is setter, then build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a fragment component below a given activity component. The three ancestor references
  // are fixed when the builder is created and are passed unchanged to the new FragmentCImpl.
  public static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      // A fragment is required; without it build() throws before any fragment component exists.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a view component nested under a fragment, carrying all four ancestor references down.
  public static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      // The view must be set first; the check throws otherwise.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds a view component attached directly to an activity rather than a fragment, so it holds
  // no fragment reference.
  public static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Collects the two per-creation inputs for a view-model component. Both are required. The
  // SavedStateHandle given here is the one passed to every view model created through the
  // resulting component that takes a handle.
  public static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so a missing handle or lifecycle fails here instead
      // of later inside a view-model constructor.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds a service component directly under the root; services skip the retained, activity and
  // fragment levels.
  public static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      // Throws unless service() was called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Fragment-level view component; it stores its ancestors but defines no bindings or injection
  // methods of its own.
  public static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Injects the app's fragment types. Each public inject method forwards to a private helper that
  // reads from the root's providers, so fragments in any activity share the same cached
  // singletons.
  public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference handed to ViewWithFragmentCBuilder so that child view components know this
     * fragment component as their parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the owning activity component, so a fragment and its activity use the same
     * view-model key set and a builder bound to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder on each call, and each build() on it makes a separate view component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Each public override here is a thin forwarder. The work is done in the matching private
     * method with the 2 suffix, which sets the fields and returns the same instance.
     */
    @Override
    public void injectChatFragmentUpdate(ChatFragmentUpdate chatFragmentUpdate) {
      injectChatFragmentUpdate2(chatFragmentUpdate);
    }

    @Override
    public void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment) {
      injectChangeEmailFragment2(changeEmailFragment);
    }

    @Override
    public void injectChangeNumberFragment(ChangeNumberFragment changeNumberFragment) {
      injectChangeNumberFragment2(changeNumberFragment);
    }

    @Override
    public void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment) {
      injectVerifyPhoneFragment2(verifyPhoneFragment);
    }

    @Override
    public void injectVerifyEmailFragment(VerifyEmailFragment verifyEmailFragment) {
      injectVerifyEmailFragment2(verifyEmailFragment);
    }

    @Override
    public void injectChooseFitnessTrackerFragment(ChooseFitnessTrackerFragment chooseFitnessTrackerFragment) {
      injectChooseFitnessTrackerFragment2(chooseFitnessTrackerFragment);
    }

    @Override
    public void injectXmoveEnterHealthInfoFragment(XmoveEnterHealthInfoFragment xmoveEnterHealthInfoFragment) {
      injectXmoveEnterHealthInfoFragment2(xmoveEnterHealthInfoFragment);
    }

    @Override
    public void injectSportsDataFragment(SportsDataFragment sportsDataFragment) {
      injectSportsDataFragment2(sportsDataFragment);
    }

    @Override
    public void injectXmoveEnterUnitSettingFragment(XmoveEnterUnitSettingFragment xmoveEnterUnitSettingFragment) {
      injectXmoveEnterUnitSettingFragment2(xmoveEnterUnitSettingFragment);
    }

    @Override
    public void injectKotlinBasicFragment(KotlinBasicFragment kotlinBasicFragment) {
      injectKotlinBasicFragment2(kotlinBasicFragment);
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
      injectMoreFragment2(moreFragment);
    }

    @Override
    public void injectAccountSettingsFragment(AccountSettingsFragment accountSettingsFragment) {
      injectAccountSettingsFragment2(accountSettingsFragment);
    }

    @Override
    public void injectWatchSettingsFragment(WatchSettingsFragment watchSettingsFragment) {
      injectWatchSettingsFragment2(watchSettingsFragment);
    }

    @Override
    public void injectDeveloperFragment(DeveloperFragment developerFragment) {
      injectDeveloperFragment2(developerFragment);
    }

    @Override
    public void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment) {
      injectNotificationSettingsFragment2(notificationSettingsFragment);
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment2(changePasswordFragment);
    }

    @Override
    public void injectMissingEmailFragment(MissingEmailFragment missingEmailFragment) {
      injectMissingEmailFragment2(missingEmailFragment);
    }

    @Override
    public void injectSafetyZoneListFragment(SafetyZoneListFragment safetyZoneListFragment) {
      injectSafetyZoneListFragment2(safetyZoneListFragment);
    }

    @Override
    public void injectAddSafetyZoneMapBoxFragment(AddSafetyZoneMapBoxFragment addSafetyZoneMapBoxFragment) {
      injectAddSafetyZoneMapBoxFragment2(addSafetyZoneMapBoxFragment);
    }

    @Override
    public void injectMapBoxFragment(MapBoxFragment mapBoxFragment) {
      injectMapBoxFragment2(mapBoxFragment);
    }

    @Override
    public void injectEnrollCreateDeviceProfileFragment(EnrollCreateDeviceProfileFragment enrollCreateDeviceProfileFragment) {
      injectEnrollCreateDeviceProfileFragment2(enrollCreateDeviceProfileFragment);
    }

    @Override
    public void injectFamilyFragment(FamilyFragment familyFragment) {
      injectFamilyFragment2(familyFragment);
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
      injectEditProfileFragment2(editProfileFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectResetVerifyFragment(ResetVerifyFragment resetVerifyFragment) {
      injectResetVerifyFragment2(resetVerifyFragment);
    }

    @Override
    public void injectSignUpEnterEmailFragment(SignUpEnterEmailFragment signUpEnterEmailFragment) {
      injectSignUpEnterEmailFragment2(signUpEnterEmailFragment);
    }

    @Override
    public void injectSignUpUpdateEmailFragment(SignUpUpdateEmailFragment signUpUpdateEmailFragment) {
      injectSignUpUpdateEmailFragment2(signUpUpdateEmailFragment);
    }

    @Override
    public void injectSignUpVerifyEmailFragment(SignUpVerifyEmailFragment signUpVerifyEmailFragment) {
      injectSignUpVerifyEmailFragment2(signUpVerifyEmailFragment);
    }

    @Override
    public void injectSignUpEnterPhoneFragment(SignUpEnterPhoneFragment signUpEnterPhoneFragment) {
      injectSignUpEnterPhoneFragment2(signUpEnterPhoneFragment);
    }

    @Override
    public void injectSignUpUpdatePhoneFragment(SignUpUpdatePhoneFragment signUpUpdatePhoneFragment) {
      injectSignUpUpdatePhoneFragment2(signUpUpdatePhoneFragment);
    }

    @Override
    public void injectSignUpConfirmPhoneFragment(SignUpConfirmPhoneFragment signUpConfirmPhoneFragment) {
      injectSignUpConfirmPhoneFragment2(signUpConfirmPhoneFragment);
    }

    @Override
    public void injectSignUpConfirmEmailFragment(SignUpConfirmEmailFragment signUpConfirmEmailFragment) {
      injectSignUpConfirmEmailFragment2(signUpConfirmEmailFragment);
    }

    @Override
    public void injectSignUpVerifyPhoneFragment(SignUpVerifyPhoneFragment signUpVerifyPhoneFragment) {
      injectSignUpVerifyPhoneFragment2(signUpVerifyPhoneFragment);
    }

    @Override
    public void injectSignUpEnterPasswordFragment(SignUpEnterPasswordFragment signUpEnterPasswordFragment) {
      injectSignUpEnterPasswordFragment2(signUpEnterPasswordFragment);
    }

    @Override
    public void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment) {
      injectDeleteAccountFragment2(deleteAccountFragment);
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment2(forgotPasswordFragment);
    }

    @Override
    public void injectNewPasswordFragment(NewPasswordFragment newPasswordFragment) {
      injectNewPasswordFragment2(newPasswordFragment);
    }

    /**
     * Empty body: this component sets no fields on AppTileFragment, so the call only satisfies the
     * component interface.
     */
    @Override
    public void injectAppTileFragment(AppTileFragment appTileFragment) {
    }

    @Override
    public void injectReportIncorrectLocationFragment(ReportIncorrectLocationFragment reportIncorrectLocationFragment) {
      injectReportIncorrectLocationFragment2(reportIncorrectLocationFragment);
    }

    @Override
    public void injectEditSafetyZoneFragment(EditSafetyZoneFragment editSafetyZoneFragment) {
      injectEditSafetyZoneFragment2(editSafetyZoneFragment);
    }

    @Override
    public void injectGoPlayDialogFragment(GoPlayDialogFragment goPlayDialogFragment) {
      injectGoPlayDialogFragment2(goPlayDialogFragment);
    }

    /**
     * After their first call, the singleton providers return the cached object; ChatFragmentUpdate
     * and LoginFragment, for example, receive the very same AppCacheData instance.
     */
    @CanIgnoreReturnValue
    private ChatFragmentUpdate injectChatFragmentUpdate2(ChatFragmentUpdate instance) {
      ChatFragmentUpdate_MembersInjector.injectAppCacheData(instance, singletonCImpl.appCacheDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChangeEmailFragment injectChangeEmailFragment2(ChangeEmailFragment instance) {
      // This is the client from provider id 5, which is built with AppUserData. The three
      // ApolloClient providers differ only by field name, so swapping provideApiClientProvider for
      // provideOpenApiClientProvider would still compile but would inject a different client.
      ChangeEmailFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      ChangeEmailFragment_MembersInjector.injectAppUserData(instance, singletonCImpl.appUserDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChangeNumberFragment injectChangeNumberFragment2(ChangeNumberFragment instance) {
      // Takes two distinct clients, the recaptcha one at id 6 and the open one at id 7, instead of
      // the id 5 client that ChangeEmailFragment receives.
      ChangeNumberFragment_MembersInjector.injectRecaptchaApolloClient(instance, singletonCImpl.provideRecaptchaApiClientProvider.get());
      ChangeNumberFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideOpenApiClientProvider.get());
      ChangeNumberFragment_MembersInjector.injectAppUserData(instance, singletonCImpl.appUserDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private VerifyPhoneFragment injectVerifyPhoneFragment2(VerifyPhoneFragment instance) {
      // Fields are set in listed order. If the id 5 client has never been requested before, its
      // factory call here also creates and caches AppUserData through the id 2 provider.
      VerifyPhoneFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      VerifyPhoneFragment_MembersInjector.injectRecaptchaApolloClient(instance, singletonCImpl.provideRecaptchaApiClientProvider.get());
      VerifyPhoneFragment_MembersInjector.injectAppCacheData(instance, singletonCImpl.appCacheDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private VerifyEmailFragment injectVerifyEmailFragment2(VerifyEmailFragment instance) {
      VerifyEmailFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChooseFitnessTrackerFragment injectChooseFitnessTrackerFragment2(ChooseFitnessTrackerFragment instance) {
      // The PrefsManager singleton. On its first call it is built by AppModule from the
      // Application held in ApplicationContextModule, and every later injection reuses it.
      ChooseFitnessTrackerFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private XmoveEnterHealthInfoFragment injectXmoveEnterHealthInfoFragment2(XmoveEnterHealthInfoFragment instance) {
      XmoveEnterHealthInfoFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SportsDataFragment injectSportsDataFragment2(SportsDataFragment instance) {
      SportsDataFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private XmoveEnterUnitSettingFragment injectXmoveEnterUnitSettingFragment2(XmoveEnterUnitSettingFragment instance) {
      XmoveEnterUnitSettingFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private KotlinBasicFragment injectKotlinBasicFragment2(KotlinBasicFragment instance) {
      // The id 5 client; the fragments that take this field receive the one cached instance.
      KotlinBasicFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MoreFragment injectMoreFragment2(MoreFragment instance) {
      MoreFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AccountSettingsFragment injectAccountSettingsFragment2(AccountSettingsFragment instance) {
      // Prefs manager only; AccountSettingsFragment gets no network client from this component.
      AccountSettingsFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WatchSettingsFragment injectWatchSettingsFragment2(WatchSettingsFragment instance) {
      WatchSettingsFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeveloperFragment injectDeveloperFragment2(DeveloperFragment instance) {
      DeveloperFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationSettingsFragment injectNotificationSettingsFragment2(NotificationSettingsFragment instance) {
      NotificationSettingsFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChangePasswordFragment injectChangePasswordFragment2(ChangePasswordFragment instance) {
      // Receives both the plain and the crypto prefs manager. Each is a separate singleton made by
      // its own AppModule factory, plus the id 5 client.
      ChangePasswordFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      ChangePasswordFragment_MembersInjector.injectCryptoPrefsManager(instance, singletonCImpl.provideCryptoPrefsManagerProvider.get());
      ChangePasswordFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MissingEmailFragment injectMissingEmailFragment2(MissingEmailFragment instance) {
      // Gets the id 5 client together with the shared AppUserData, the same object that client was
      // built from.
      MissingEmailFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      MissingEmailFragment_MembersInjector.injectAppUserData(instance, singletonCImpl.appUserDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SafetyZoneListFragment injectSafetyZoneListFragment2(SafetyZoneListFragment instance) {
      SafetyZoneListFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddSafetyZoneMapBoxFragment injectAddSafetyZoneMapBoxFragment2(AddSafetyZoneMapBoxFragment instance) {
      // Safety-zone screens all use the id 5 client: the list, add, edit and report screens.
      AddSafetyZoneMapBoxFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MapBoxFragment injectMapBoxFragment2(MapBoxFragment instance) {
      MapBoxFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnrollCreateDeviceProfileFragment injectEnrollCreateDeviceProfileFragment2(EnrollCreateDeviceProfileFragment instance) {
      // Gets the prefs manager and the cache data, two independent singletons.
      EnrollCreateDeviceProfileFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      EnrollCreateDeviceProfileFragment_MembersInjector.injectAppCacheData(instance, singletonCImpl.appCacheDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FamilyFragment injectFamilyFragment2(FamilyFragment instance) {
      FamilyFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      FamilyFragment_MembersInjector.injectAppCacheData(instance, singletonCImpl.appCacheDataProvider.get());
      // Constructed directly with no arguments, so each injection gets its own repository object.
      FamilyFragment_MembersInjector.injectFirebaseRemoteRepository(instance, new FirebaseRemoteRepository());
      FamilyFragment_MembersInjector.injectWatchRepository(instance, watchRepository());
      return instance;
    }

    /**
     * Unscoped: every call creates a new WatchRepository that wraps the shared id 5 ApolloClient.
     */
    private WatchRepository watchRepository() {
      return new WatchRepository(singletonCImpl.provideApiClientProvider.get());
    }

    @CanIgnoreReturnValue
    private EditProfileFragment injectEditProfileFragment2(EditProfileFragment instance) {
      EditProfileFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      // Pulls four singletons. The UserDatabase provider builds its instance from the application
      // Context rather than the Application object, on first use.
      LoginFragment_MembersInjector.injectCryptoPrefsManager(instance, singletonCImpl.provideCryptoPrefsManagerProvider.get());
      LoginFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      LoginFragment_MembersInjector.injectUserDatabase(instance, singletonCImpl.provideUserDatabaseProvider.get());
      LoginFragment_MembersInjector.injectAppCacheData(instance, singletonCImpl.appCacheDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ResetVerifyFragment injectResetVerifyFragment2(ResetVerifyFragment instance) {
      // Takes the recaptcha client together with cache data and both prefs managers, which are
      // fetched in the listed order.
      ResetVerifyFragment_MembersInjector.injectRecaptchaApi(instance, singletonCImpl.provideRecaptchaApiClientProvider.get());
      ResetVerifyFragment_MembersInjector.injectAppCacheData(instance, singletonCImpl.appCacheDataProvider.get());
      ResetVerifyFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      ResetVerifyFragment_MembersInjector.injectCryptoPrefsManager(instance, singletonCImpl.provideCryptoPrefsManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpEnterEmailFragment injectSignUpEnterEmailFragment2(SignUpEnterEmailFragment instance) {
      // Sign-up entry screens use the open client at id 7. Its factory takes only NetworkModule,
      // so requesting it never creates AppUserData.
      SignUpEnterEmailFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideOpenApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpUpdateEmailFragment injectSignUpUpdateEmailFragment2(SignUpUpdateEmailFragment instance) {
      SignUpUpdateEmailFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideOpenApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpVerifyEmailFragment injectSignUpVerifyEmailFragment2(SignUpVerifyEmailFragment instance) {
      // The verify and confirm steps of sign-up switch to the recaptcha client at id 6, which is
      // built with AppUserData.
      SignUpVerifyEmailFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideRecaptchaApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpEnterPhoneFragment injectSignUpEnterPhoneFragment2(SignUpEnterPhoneFragment instance) {
      SignUpEnterPhoneFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideOpenApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpUpdatePhoneFragment injectSignUpUpdatePhoneFragment2(SignUpUpdatePhoneFragment instance) {
      SignUpUpdatePhoneFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideOpenApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpConfirmPhoneFragment injectSignUpConfirmPhoneFragment2(SignUpConfirmPhoneFragment instance) {
      SignUpConfirmPhoneFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideRecaptchaApiClientProvider.get());
      SignUpConfirmPhoneFragment_MembersInjector.injectAppCacheData(instance, singletonCImpl.appCacheDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpConfirmEmailFragment injectSignUpConfirmEmailFragment2(SignUpConfirmEmailFragment instance) {
      SignUpConfirmEmailFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideRecaptchaApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpVerifyPhoneFragment injectSignUpVerifyPhoneFragment2(SignUpVerifyPhoneFragment instance) {
      // Needs the recaptcha client, the crypto prefs, the database and the cache data, fetched in
      // the order listed. The first request of each creates it if nothing else has done so yet.
      SignUpVerifyPhoneFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideRecaptchaApiClientProvider.get());
      SignUpVerifyPhoneFragment_MembersInjector.injectCryptoPrefsManager(instance, singletonCImpl.provideCryptoPrefsManagerProvider.get());
      SignUpVerifyPhoneFragment_MembersInjector.injectUserDatabase(instance, singletonCImpl.provideUserDatabaseProvider.get());
      SignUpVerifyPhoneFragment_MembersInjector.injectAppCacheData(instance, singletonCImpl.appCacheDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpEnterPasswordFragment injectSignUpEnterPasswordFragment2(SignUpEnterPasswordFragment instance) {
      // Gets the open client plus AppUserData. Unlike the other open-client sign-up screens, this
      // one also reads the shared user data.
      SignUpEnterPasswordFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideOpenApiClientProvider.get());
      SignUpEnterPasswordFragment_MembersInjector.injectAppUserData(instance, singletonCImpl.appUserDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountFragment injectDeleteAccountFragment2(DeleteAccountFragment instance) {
      DeleteAccountFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ForgotPasswordFragment injectForgotPasswordFragment2(ForgotPasswordFragment instance) {
      // The forgot-password flow uses the open client and the recaptcha client side by side, plus
      // AppUserData.
      ForgotPasswordFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideOpenApiClientProvider.get());
      ForgotPasswordFragment_MembersInjector.injectRecaptchaApi(instance, singletonCImpl.provideRecaptchaApiClientProvider.get());
      ForgotPasswordFragment_MembersInjector.injectAppUserData(instance, singletonCImpl.appUserDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewPasswordFragment injectNewPasswordFragment2(NewPasswordFragment instance) {
      // Same three dependencies as ForgotPasswordFragment, in the same order.
      NewPasswordFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideOpenApiClientProvider.get());
      NewPasswordFragment_MembersInjector.injectRecaptchaApi(instance, singletonCImpl.provideRecaptchaApiClientProvider.get());
      NewPasswordFragment_MembersInjector.injectAppUserData(instance, singletonCImpl.appUserDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReportIncorrectLocationFragment injectReportIncorrectLocationFragment2(ReportIncorrectLocationFragment instance) {
      ReportIncorrectLocationFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditSafetyZoneFragment injectEditSafetyZoneFragment2(EditSafetyZoneFragment instance) {
      EditSafetyZoneFragment_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GoPlayDialogFragment injectGoPlayDialogFragment2(GoPlayDialogFragment instance) {
      // The dialog fragment receives only the shared prefs manager.
      GoPlayDialogFragment_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      return instance;
    }
  }

  // Serves one activity. It injects MainActivity, exposes the view-model key set, and hands out
  // fragment, view and view-model builders tied to this activity's retained parent.
  public static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to fragment and view builders so that their components can reach this
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the key map with a fresh ViewModelCBuilder on each call, so each view-model
      // creation through the returned factory can get its own ViewModel component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps eight view-model class names to the Boolean that each KeyModule provides.
      // LazyClassKeyMap keys entries by class-name string, so classes are matched by name. The
      // entries must match getHiltViewModelMap in ViewModelCImpl one for one.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(8).put(LazyClassKeyProvider.com_telvanex_xplorao2o_viewmodels_AppDataViewModel, AppDataViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_telvanex_xplorao2o_fragment_home_card_viewmodel_AppTileViewModel, AppTileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_telvanex_xplorao2o_fragment_home_device_chat_ChatViewModel, ChatViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_telvanex_xplorao2o_fragment_home_device_family_FamilyViewModel, FamilyViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_telvanex_xplorao2o_fragment_sign_password_ForgotViewModel, ForgotViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_telvanex_xplorao2o_viewmodels_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_telvanex_xplorao2o_viewmodels_RecaptchaViewModel, RecaptchaViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_telvanex_xplorao2o_viewmodels_SignUpViewModel, SignUpViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call; it is bound to the same root and retained component as this
      // activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component built from this builder shares this activity component as its
      // parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets five fields in order. The first four are shared singletons, while mUser is a new
     * MemberDB built by memberDB().
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      MainActivity_MembersInjector.injectCryptoPrefsManager(instance, singletonCImpl.provideCryptoPrefsManagerProvider.get());
      MainActivity_MembersInjector.injectAppUserData(instance, singletonCImpl.appUserDataProvider.get());
      MainActivity_MembersInjector.injectAppCacheData(instance, singletonCImpl.appCacheDataProvider.get());
      MainActivity_MembersInjector.injectMUser(instance, memberDB());
      return instance;
    }

    /**
     * Unscoped: each MainActivity injection gets a new MemberDB. Its three arguments are the
     * shared AppUserData, UserDatabase and CryptoPrefsManager, so any state kept in those stays
     * common.
     */
    private MemberDB memberDB() {
      return new MemberDB(singletonCImpl.appUserDataProvider.get(), singletonCImpl.provideUserDatabaseProvider.get(), singletonCImpl.provideCryptoPrefsManagerProvider.get());
    }

    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      /**
       * Each string must equal its class's fully qualified name exactly; a mismatch means lookups
       * for that view model find no entry.
       */
      static String com_telvanex_xplorao2o_fragment_home_card_viewmodel_AppTileViewModel = "com.telvanex.xplorao2o.fragment.home.card.viewmodel.AppTileViewModel";

      static String com_telvanex_xplorao2o_fragment_home_device_chat_ChatViewModel = "com.telvanex.xplorao2o.fragment.home.device.chat.ChatViewModel";

      static String com_telvanex_xplorao2o_fragment_sign_password_ForgotViewModel = "com.telvanex.xplorao2o.fragment.sign.password.ForgotViewModel";

      static String com_telvanex_xplorao2o_fragment_home_device_family_FamilyViewModel = "com.telvanex.xplorao2o.fragment.home.device.family.FamilyViewModel";

      static String com_telvanex_xplorao2o_viewmodels_MainViewModel = "com.telvanex.xplorao2o.viewmodels.MainViewModel";

      static String com_telvanex_xplorao2o_viewmodels_RecaptchaViewModel = "com.telvanex.xplorao2o.viewmodels.RecaptchaViewModel";

      static String com_telvanex_xplorao2o_viewmodels_SignUpViewModel = "com.telvanex.xplorao2o.viewmodels.SignUpViewModel";

      static String com_telvanex_xplorao2o_viewmodels_AppDataViewModel = "com.telvanex.xplorao2o.viewmodels.AppDataViewModel";

      /**
       * Typed counterparts of the strings above. They keep each view-model type referenced from
       * this holder.
       */
      @KeepFieldType
      AppTileViewModel com_telvanex_xplorao2o_fragment_home_card_viewmodel_AppTileViewModel2;

      @KeepFieldType
      ChatViewModel com_telvanex_xplorao2o_fragment_home_device_chat_ChatViewModel2;

      @KeepFieldType
      ForgotViewModel com_telvanex_xplorao2o_fragment_sign_password_ForgotViewModel2;

      @KeepFieldType
      FamilyViewModel com_telvanex_xplorao2o_fragment_home_device_family_FamilyViewModel2;

      @KeepFieldType
      MainViewModel com_telvanex_xplorao2o_viewmodels_MainViewModel2;

      @KeepFieldType
      RecaptchaViewModel com_telvanex_xplorao2o_viewmodels_RecaptchaViewModel2;

      @KeepFieldType
      SignUpViewModel com_telvanex_xplorao2o_viewmodels_SignUpViewModel2;

      @KeepFieldType
      AppDataViewModel com_telvanex_xplorao2o_viewmodels_AppDataViewModel2;

      private LazyClassKeyProvider() {
      }
    }
  }

  // Activity-level view component; like the fragment-level one, it stores its ancestors and adds
  // nothing else.
  public static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Built once for each view-model creation with that request's SavedStateHandle. It exposes a
  // class-keyed map of eight providers and makes repositories on demand.
  public static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stored because ForgotViewModel, RecaptchaViewModel and SignUpViewModel read it through
     * SwitchingProvider after construction.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The providers below are assigned in initialize and are not memoized, so each get() runs a
     * constructor again.
     */
    private Provider<AppDataViewModel> appDataViewModelProvider;

    private Provider<AppTileViewModel> appTileViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<FamilyViewModel> familyViewModelProvider;

    private Provider<ForgotViewModel> forgotViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<RecaptchaViewModel> recaptchaViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Providers must exist before getHiltViewModelMap is called, so initialize runs inside the
      // constructor.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each call creates a new repository over the shared id 5 client and the shared JsonService,
     * so two AppTileViewModels never share a CampaignRepository.
     */
    private CampaignRepository campaignRepository() {
      return new CampaignRepository(singletonCImpl.provideApiClientProvider.get(), singletonCImpl.provideRetrofitProvider.get());
    }

    /**
     * Same pattern as campaignRepository: a new ChatRepository on each call over the two shared
     * network objects.
     */
    private ChatRepository chatRepository() {
      return new ChatRepository(singletonCImpl.provideApiClientProvider.get(), singletonCImpl.provideRetrofitProvider.get());
    }

    /**
     * A new FamilyRepository on each call; only FamilyViewModel uses it.
     */
    private FamilyRepository familyRepository() {
      return new FamilyRepository(singletonCImpl.provideApiClientProvider.get(), singletonCImpl.provideRetrofitProvider.get());
    }

    /**
     * Ids 0 to 7 follow the alphabetical order of the view models' simple names, matching the
     * switch in SwitchingProvider.get(). An id with no case fails only when get() is called, not
     * here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Unlike the root's providers, these are not wrapped in DoubleCheck, so every get() builds a
      // new view model.
      this.appDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appTileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.familyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.forgotViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.recaptchaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys match getViewModelKeys in ActivityCImpl. The raw Provider casts let the differently
      // typed providers sit in one map of Provider<ViewModel>.
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(8).put(LazyClassKeyProvider.com_telvanex_xplorao2o_viewmodels_AppDataViewModel, ((Provider) appDataViewModelProvider)).put(LazyClassKeyProvider.com_telvanex_xplorao2o_fragment_home_card_viewmodel_AppTileViewModel, ((Provider) appTileViewModelProvider)).put(LazyClassKeyProvider.com_telvanex_xplorao2o_fragment_home_device_chat_ChatViewModel, ((Provider) chatViewModelProvider)).put(LazyClassKeyProvider.com_telvanex_xplorao2o_fragment_home_device_family_FamilyViewModel, ((Provider) familyViewModelProvider)).put(LazyClassKeyProvider.com_telvanex_xplorao2o_fragment_sign_password_ForgotViewModel, ((Provider) forgotViewModelProvider)).put(LazyClassKeyProvider.com_telvanex_xplorao2o_viewmodels_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.com_telvanex_xplorao2o_viewmodels_RecaptchaViewModel, ((Provider) recaptchaViewModelProvider)).put(LazyClassKeyProvider.com_telvanex_xplorao2o_viewmodels_SignUpViewModel, ((Provider) signUpViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty, because none of these view models is registered for assisted creation in this
      // component.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * The same eight names as the activity-level holder. The two holders are separate, so adding a
     * view model means adding it to both holders and to both maps.
     */
    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      static String com_telvanex_xplorao2o_fragment_home_card_viewmodel_AppTileViewModel = "com.telvanex.xplorao2o.fragment.home.card.viewmodel.AppTileViewModel";

      static String com_telvanex_xplorao2o_fragment_home_device_chat_ChatViewModel = "com.telvanex.xplorao2o.fragment.home.device.chat.ChatViewModel";

      static String com_telvanex_xplorao2o_fragment_sign_password_ForgotViewModel = "com.telvanex.xplorao2o.fragment.sign.password.ForgotViewModel";

      static String com_telvanex_xplorao2o_fragment_home_device_family_FamilyViewModel = "com.telvanex.xplorao2o.fragment.home.device.family.FamilyViewModel";

      static String com_telvanex_xplorao2o_viewmodels_MainViewModel = "com.telvanex.xplorao2o.viewmodels.MainViewModel";

      static String com_telvanex_xplorao2o_viewmodels_RecaptchaViewModel = "com.telvanex.xplorao2o.viewmodels.RecaptchaViewModel";

      static String com_telvanex_xplorao2o_viewmodels_SignUpViewModel = "com.telvanex.xplorao2o.viewmodels.SignUpViewModel";

      static String com_telvanex_xplorao2o_viewmodels_AppDataViewModel = "com.telvanex.xplorao2o.viewmodels.AppDataViewModel";

      @KeepFieldType
      AppTileViewModel com_telvanex_xplorao2o_fragment_home_card_viewmodel_AppTileViewModel2;

      @KeepFieldType
      ChatViewModel com_telvanex_xplorao2o_fragment_home_device_chat_ChatViewModel2;

      @KeepFieldType
      ForgotViewModel com_telvanex_xplorao2o_fragment_sign_password_ForgotViewModel2;

      @KeepFieldType
      FamilyViewModel com_telvanex_xplorao2o_fragment_home_device_family_FamilyViewModel2;

      @KeepFieldType
      MainViewModel com_telvanex_xplorao2o_viewmodels_MainViewModel2;

      @KeepFieldType
      RecaptchaViewModel com_telvanex_xplorao2o_viewmodels_RecaptchaViewModel2;

      @KeepFieldType
      SignUpViewModel com_telvanex_xplorao2o_viewmodels_SignUpViewModel2;

      @KeepFieldType
      AppDataViewModel com_telvanex_xplorao2o_viewmodels_AppDataViewModel2;

      private LazyClassKeyProvider() {
      }
    }

    /**
     * One class serves all eight view models: the id chosen at construction selects the branch in
     * get(). The cast to T is unchecked, so each id must match the type of the field it is
     * assigned to.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: chatViewModelProvider was built with id 2, so get() makes a ChatRepository from
        // the shared id 5 client and JsonService and passes it to a new ChatViewModel.
        switch (id) {
          case 0: // com.telvanex.xplorao2o.viewmodels.AppDataViewModel 
          // The Application comes straight from the module on every call; the other three
          // arguments are root singletons.
          return (T) new AppDataViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.appUserDataProvider.get(), singletonCImpl.providePrefsManagerProvider.get(), singletonCImpl.provideUserDatabaseProvider.get());

          case 1: // com.telvanex.xplorao2o.fragment.home.card.viewmodel.AppTileViewModel 
          return (T) new AppTileViewModel(viewModelCImpl.campaignRepository());

          case 2: // com.telvanex.xplorao2o.fragment.home.device.chat.ChatViewModel 
          return (T) new ChatViewModel(viewModelCImpl.chatRepository());

          case 3: // com.telvanex.xplorao2o.fragment.home.device.family.FamilyViewModel 
          // FamilyViewModel receives a fresh FamilyRepository alongside four shared objects; the
          // arguments must follow its constructor's order.
          return (T) new FamilyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.appUserDataProvider.get(), viewModelCImpl.familyRepository(), singletonCImpl.providePrefsManagerProvider.get(), singletonCImpl.provideUserDatabaseProvider.get());

          case 4: // com.telvanex.xplorao2o.fragment.sign.password.ForgotViewModel 
          // Gets the open client rather than the id 5 one, plus the handle stored in this
          // component.
          return (T) new ForgotViewModel(singletonCImpl.provideOpenApiClientProvider.get(), singletonCImpl.appUserDataProvider.get(), viewModelCImpl.savedStateHandle);

          case 5: // com.telvanex.xplorao2o.viewmodels.MainViewModel 
          // Takes both the open client at id 7 and the id 5 client. The two positions have the
          // same type, so swapping them would still compile.
          return (T) new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.appUserDataProvider.get(), singletonCImpl.providePrefsManagerProvider.get(), singletonCImpl.provideUserDatabaseProvider.get(), singletonCImpl.provideCryptoPrefsManagerProvider.get(), singletonCImpl.provideOpenApiClientProvider.get(), singletonCImpl.provideApiClientProvider.get());

          case 6: // com.telvanex.xplorao2o.viewmodels.RecaptchaViewModel 
          // The handle comes first here, unlike ForgotViewModel, where it is last; each line
          // follows its own constructor.
          return (T) new RecaptchaViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.appUserDataProvider.get(), singletonCImpl.provideOpenApiClientProvider.get());

          case 7: // com.telvanex.xplorao2o.viewmodels.SignUpViewModel 
          // Receives all three ApolloClients, in the order id 5, id 7, id 6, interleaved with the
          // Application and the crypto prefs.
          return (T) new SignUpViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.appUserDataProvider.get(), singletonCImpl.provideApiClientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideCryptoPrefsManagerProvider.get(), singletonCImpl.provideOpenApiClientProvider.get(), singletonCImpl.provideRecaptchaApiClientProvider.get());

          // Reached only when an id outside 0 to 7 was passed in; the offending id is the error's
          // detail.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the root and the activity components. It owns one ActivityRetainedLifecycle and
  // builds activity components, and view-model builders created below it keep a reference to it.
  public static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck memoizes, so getActivityRetainedLifecycle() returns the same lifecycle object
      // on every call for this component, while each ActivityRetainedCImpl gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new ActivityCBuilder pointing back at this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the other providers, with a single binding at id 0.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the library's static factory; the DoubleCheck wrapper ensures it runs
          // once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Serves one service instance and injects the two service types from root singletons.
  public static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectLocationTrackingService(LocationTrackingService locationTrackingService) {
      // Forwards to the private helper, as the fragment component does.
      injectLocationTrackingService2(locationTrackingService);
    }

    @Override
    public void injectStepService(StepService stepService) {
      injectStepService2(stepService);
    }

    @CanIgnoreReturnValue
    private LocationTrackingService injectLocationTrackingService2(
        LocationTrackingService instance) {
      // LocationTrackingService gets the id 5 client, the same instance that fragments and view
      // models receive.
      LocationTrackingService_MembersInjector.injectApolloClient(instance, singletonCImpl.provideApiClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private StepService injectStepService2(StepService instance) {
      // StepService receives only the shared prefs manager.
      StepService_MembersInjector.injectPrefsManager(instance, singletonCImpl.providePrefsManagerProvider.get());
      return instance;
    }
  }

  // Root of the graph. It holds the three modules and nine memoized providers that every
  // descendant reads through its singletonCImpl reference.
  public static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final NetworkModule networkModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider below is wrapped in DoubleCheck by initialize, giving one instance per root
     * component for each binding.
     */
    private Provider<PrefsManager> providePrefsManagerProvider;

    private Provider<CryptoPrefsManager> provideCryptoPrefsManagerProvider;

    private Provider<AppUserData> appUserDataProvider;

    private Provider<AppCacheData> appCacheDataProvider;

    private Provider<UserDatabase> provideUserDatabaseProvider;

    /**
     * The three ApolloClient providers are told apart only by field name: this one is id 5, built
     * with AppUserData.
     */
    private Provider<ApolloClient> provideApiClientProvider;

    /**
     * Id 6, also built with AppUserData.
     */
    private Provider<ApolloClient> provideRecaptchaApiClientProvider;

    /**
     * Id 7, built from NetworkModule alone.
     */
    private Provider<ApolloClient> provideOpenApiClientProvider;

    private Provider<JsonService> provideRetrofitProvider;

    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        NetworkModule networkModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      // All providers are assigned before the constructor returns, so no consumer sees a null
      // provider field; the objects themselves are created later, on first get().
      initialize(appModuleParam, applicationContextModuleParam, networkModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam) {
      // Assignment order does not set creation order. For example, a first call to
      // provideApiClientProvider.get() runs id 5, which calls appUserDataProvider.get(), so
      // AppUserData is created and cached as a side effect before the client exists.
      this.providePrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<PrefsManager>(singletonCImpl, 0));
      this.provideCryptoPrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<CryptoPrefsManager>(singletonCImpl, 1));
      this.appUserDataProvider = DoubleCheck.provider(new SwitchingProvider<AppUserData>(singletonCImpl, 2));
      this.appCacheDataProvider = DoubleCheck.provider(new SwitchingProvider<AppCacheData>(singletonCImpl, 3));
      this.provideUserDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<UserDatabase>(singletonCImpl, 4));
      this.provideApiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApolloClient>(singletonCImpl, 5));
      this.provideRecaptchaApiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApolloClient>(singletonCImpl, 6));
      this.provideOpenApiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApolloClient>(singletonCImpl, 7));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<JsonService>(singletonCImpl, 8));
    }

    @Override
    public void injectMainApplication(MainApplication mainApplication) {
      injectMainApplication2(mainApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no binding in this graph contributes a value for this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new builder, and each build() on it creates a retained component with
      // its own lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get their components straight from the root, with no activity ancestor.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The application receives only the prefs manager. If this injection runs before any other
     * request, this call is what first constructs PrefsManager.
     */
    @CanIgnoreReturnValue
    private MainApplication injectMainApplication2(MainApplication instance) {
      MainApplication_MembersInjector.injectPrefsManager(instance, providePrefsManagerProvider.get());
      return instance;
    }

    /**
     * Nine ids map to nine root bindings. Because each instance is reached only through its
     * DoubleCheck wrapper, each branch runs once per root component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids match those given in initialize; a change on one side without the other yields
        // the wrong type for a field or an AssertionError.
        switch (id) {
          case 0: // com.telvanex.xplorao2o.PrefsManager 
          // The prefs manager and crypto prefs manager both take the Application from
          // ApplicationContextModule.
          return (T) AppModule_ProvidePrefsManagerFactory.providePrefsManager(singletonCImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // com.telvanex.xplorao2o.storage.CryptoPrefsManager 
          return (T) AppModule_ProvideCryptoPrefsManagerFactory.provideCryptoPrefsManager(singletonCImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.telvanex.xplorao2o.storage.AppUserData 
          // AppUserData and AppCacheData take no arguments and are constructed directly.
          return (T) new AppUserData();

          case 3: // com.telvanex.xplorao2o.storage.AppCacheData 
          return (T) new AppCacheData();

          case 4: // com.telvanex.xplorao2o.storage.UserDatabase 
          // The database is built from the Context binding rather than the Application binding
          // used by the two prefs managers.
          return (T) AppModule_ProvideUserDatabaseFactory.provideUserDatabase(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.apollographql.apollo.ApolloClient 
          // If AppUserData does not exist yet, this call also creates it through the id 2 branch,
          // and the client and every consumer then share that object.
          return (T) NetworkModule_ProvideApiClientFactory.provideApiClient(singletonCImpl.networkModule, singletonCImpl.appUserDataProvider.get());

          case 6: // com.apollographql.apollo.ApolloClient 
          // The recaptcha client reads the same shared AppUserData as the id 5 client.
          return (T) NetworkModule_ProvideRecaptchaApiClientFactory.provideRecaptchaApiClient(singletonCImpl.networkModule, singletonCImpl.appUserDataProvider.get());

          case 7: // com.apollographql.apollo.ApolloClient 
          // The open client depends only on NetworkModule, so creating it touches no other
          // provider.
          return (T) NetworkModule_ProvideOpenApiClientFactory.provideOpenApiClient(singletonCImpl.networkModule);

          case 8: // com.telvanex.xplorao2o.handler.JsonService 
          // JsonService is built with AppUserData as well; the repositories in ViewModelCImpl pair
          // it with the id 5 client.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.networkModule, singletonCImpl.appUserDataProvider.get());

          // Reached only for an id outside 0 to 8, which the providers assigned in initialize
          // never use.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
