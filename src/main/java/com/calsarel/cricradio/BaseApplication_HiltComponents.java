/*
 * Defines the Dagger component tree that Hilt uses to inject this app, from the application-wide
 * SingletonC down to the activity, fragment, view, view-model and service components. Each child
 * is linked to its parent by a small module that names it as a subcomponent and binds its Builder
 * to a Hilt builder interface. Hilt's component managers then fetch that builder through an
 * entry-point interface the parent implements. So the tree is built top down: SingletonC first,
 * ActivityRetainedC or ServiceC from it, ActivityC and ViewModelC from ActivityRetainedC, then
 * FragmentC, ViewC and ViewWithFragmentC below ActivityC.
 */
package com.calsarel.cricradio;

import com.calsarel.cricradio.data.di.AppModule;
import com.calsarel.cricradio.domin.utils.date_time_utils.CountDownViewModel_HiltModules;
import com.calsarel.cricradio.presentation.ads.AdConfigViewModel_HiltModules;
import com.calsarel.cricradio.presentation.all_matches_screen.MainMatchesViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar.BottomNavViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayoutViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds.OddsTimestampViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats.PlayerStatsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s.PlayersRunsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbAlertsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.ProbabilityAlertsService_GeneratedInjector;
import com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet.WeatherViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel_HiltModules;
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchLeanViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard.MiniScorecardViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen.AnalyticsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page.OversViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page.ProbabilityViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships.TeamPartnershipViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights.SessionHighlightViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page.HighlightsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.MatchInfoViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.VenueInfoViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.PlayerDetailedViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.HeaderLiveMatchesViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.ScorecardPageViewModel_HiltModules;
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page.MatchSquadViewModel_HiltModules;
import com.calsarel.cricradio.presentation.dynamic_pages.DynamicPageViewModel_HiltModules;
import com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement.FeedbackAdvertisementViewModel_HiltModules;
import com.calsarel.cricradio.presentation.full_sss.shorts.FullShortsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.full_sss.stats.FullStatsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.full_sss.stories.FullStoriesViewModel_HiltModules;
import com.calsarel.cricradio.presentation.global_search.GlobalSearchViewModel_HiltModules;
import com.calsarel.cricradio.presentation.graphs_charts.probability_graph.BallByBallOddsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.graphs_charts.runs_chart.RunsChartViewModel_HiltModules;
import com.calsarel.cricradio.presentation.home_screen.HomeViewModel_HiltModules;
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StatsPaginationViewModel_HiltModules;
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesPaginationViewModel_HiltModules;
import com.calsarel.cricradio.presentation.live_league_matches.AllMatchesListViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.players.PlayerDataViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.ranking.RankingViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.result.ResultPageViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.series.AllSeriesMatchesViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.series.SeriesPointsTableViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.series.SeriesSquadsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.series.SeriesViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.BattingRecordsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.BowlingRecordsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.FullStatsTagViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.FullStoriesTagViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.SeriesOverviewViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.BrowseTeamsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages.TeamMatchesViewModel_HiltModules;
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages.TeamSquadViewModel_HiltModules;
import com.calsarel.cricradio.presentation.overlay_screen.OverlayService_GeneratedInjector;
import com.calsarel.cricradio.presentation.overlay_screen.PinnedMatchViewModel_HiltModules;
import com.calsarel.cricradio.presentation.overlay_screen.TextToSpeechViewModel_HiltModules;
import com.calsarel.cricradio.presentation.parts_screen.QuizAttemptResultViewModel_HiltModules;
import com.calsarel.cricradio.presentation.parts_screen.QuizAttemptViewModel_HiltModules;
import com.calsarel.cricradio.presentation.parts_screen.QuizListViewModel_HiltModules;
import com.calsarel.cricradio.presentation.rewards.UserRewardPointsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.settings.voice_settings.voice_output.SpeechSettingsViewModel_HiltModules;
import com.calsarel.cricradio.presentation.user_account.SyncGuestUserViewModel_HiltModules;
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel_HiltModules;
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel_HiltModules;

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

import javax.inject.Singleton;

/**
 * Holder class with no state of its own; the nested component, builder and module types carry the
 * whole configuration.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; every member is a static nested type.
   */
  private BaseApplication_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. The Hilt interface it extends declares the setter for the
     * View instance plus build(), and FragmentC exposes it through ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    static interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder that takes the Fragment instance before build(); ActivityC reaches it through
     * FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    static interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder bound through ViewCBuilderModule; it takes the View before build().
     */
    @Subcomponent.Builder
    static interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AdConfigViewModel_HiltModules.BindsModule.class,
          AllMatchesListViewModel_HiltModules.BindsModule.class,
          AllSeriesMatchesViewModel_HiltModules.BindsModule.class,
          AnalyticsViewModel_HiltModules.BindsModule.class,
          BallByBallOddsViewModel_HiltModules.BindsModule.class,
          BattingRecordsViewModel_HiltModules.BindsModule.class,
          BottomNavViewModel_HiltModules.BindsModule.class,
          BowlingRecordsViewModel_HiltModules.BindsModule.class,
          BrowseTeamsViewModel_HiltModules.BindsModule.class,
          CollapsingLayoutViewModel_HiltModules.BindsModule.class,
          CountDownViewModel_HiltModules.BindsModule.class,
          DetailedMatchLeanViewModel_HiltModules.BindsModule.class,
          DetailedMatchViewModel_HiltModules.BindsModule.class,
          DynamicPageViewModel_HiltModules.BindsModule.class,
          FallOfWicketsViewModel_HiltModules.BindsModule.class,
          FeedbackAdvertisementViewModel_HiltModules.BindsModule.class,
          FullShortsViewModel_HiltModules.BindsModule.class,
          FullStatsTagViewModel_HiltModules.BindsModule.class,
          FullStatsViewModel_HiltModules.BindsModule.class,
          FullStoriesTagViewModel_HiltModules.BindsModule.class,
          FullStoriesViewModel_HiltModules.BindsModule.class,
          GlobalSearchViewModel_HiltModules.BindsModule.class,
          HeaderLiveMatchesViewModel_HiltModules.BindsModule.class,
          HighlightsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MainMatchesViewModel_HiltModules.BindsModule.class,
          MatchInfoViewModel_HiltModules.BindsModule.class,
          MatchSquadViewModel_HiltModules.BindsModule.class,
          MiniScorecardViewModel_HiltModules.BindsModule.class,
          OddsTimestampViewModel_HiltModules.BindsModule.class,
          OversViewModel_HiltModules.BindsModule.class,
          PagerViewModel_HiltModules.BindsModule.class,
          PinnedMatchViewModel_HiltModules.BindsModule.class,
          PlayerDataViewModel_HiltModules.BindsModule.class,
          PlayerDetailedViewModel_HiltModules.BindsModule.class,
          PlayerStatsViewModel_HiltModules.BindsModule.class,
          PlayersRunsViewModel_HiltModules.BindsModule.class,
          ProbAlertsViewModel_HiltModules.BindsModule.class,
          ProbabilityViewModel_HiltModules.BindsModule.class,
          QuizAttemptResultViewModel_HiltModules.BindsModule.class,
          QuizAttemptViewModel_HiltModules.BindsModule.class,
          QuizListViewModel_HiltModules.BindsModule.class,
          RankingViewModel_HiltModules.BindsModule.class,
          ResultPageViewModel_HiltModules.BindsModule.class,
          RunsChartViewModel_HiltModules.BindsModule.class,
          ScorecardPageViewModel_HiltModules.BindsModule.class,
          SeriesOverviewViewModel_HiltModules.BindsModule.class,
          SeriesPointsTableViewModel_HiltModules.BindsModule.class,
          SeriesSquadsViewModel_HiltModules.BindsModule.class,
          SeriesViewModel_HiltModules.BindsModule.class,
          SessionHighlightViewModel_HiltModules.BindsModule.class,
          SpeechSettingsViewModel_HiltModules.BindsModule.class,
          StatsPaginationViewModel_HiltModules.BindsModule.class,
          StoriesPaginationViewModel_HiltModules.BindsModule.class,
          SyncGuestUserViewModel_HiltModules.BindsModule.class,
          TeamMatchesViewModel_HiltModules.BindsModule.class,
          TeamPartnershipViewModel_HiltModules.BindsModule.class,
          TeamSquadViewModel_HiltModules.BindsModule.class,
          TextToSpeechViewModel_HiltModules.BindsModule.class,
          UserAccountViewModel_HiltModules.BindsModule.class,
          UserNotificationViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          UserRewardPointsViewModel_HiltModules.BindsModule.class,
          VenueInfoViewModel_HiltModules.BindsModule.class,
          WeatherViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder reached from ActivityRetainedC through ViewModelCBuilderModule. The Hilt interface
    // it extends supplies the per-view-model inputs that are set before build().
    @Subcomponent.Builder
    static interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component built from ActivityRetainedC, one per activity instance. Implementing
   * MainActivity_GeneratedInjector gives it injectMainActivity. FragmentCBuilderModule and
   * ViewCBuilderModule make FragmentC and ViewC its children, and the two builder entry points let
   * FragmentComponentManager and ViewComponentManager fetch those builders. ActivityEntryPoint and
   * ActivityCreatorEntryPoint expose what the activity's default ViewModel factory needs,
   * including the view model keys installed one level up.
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
  public static abstract class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder that takes the Activity before build(); ActivityRetainedC exposes it through
    // ActivityCBuilderModule.
    @Subcomponent.Builder
    static interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AdConfigViewModel_HiltModules.KeyModule.class,
          AllMatchesListViewModel_HiltModules.KeyModule.class,
          AllSeriesMatchesViewModel_HiltModules.KeyModule.class,
          AnalyticsViewModel_HiltModules.KeyModule.class,
          BallByBallOddsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BattingRecordsViewModel_HiltModules.KeyModule.class,
          BottomNavViewModel_HiltModules.KeyModule.class,
          BowlingRecordsViewModel_HiltModules.KeyModule.class,
          BrowseTeamsViewModel_HiltModules.KeyModule.class,
          CollapsingLayoutViewModel_HiltModules.KeyModule.class,
          CountDownViewModel_HiltModules.KeyModule.class,
          DetailedMatchLeanViewModel_HiltModules.KeyModule.class,
          DetailedMatchViewModel_HiltModules.KeyModule.class,
          DynamicPageViewModel_HiltModules.KeyModule.class,
          FallOfWicketsViewModel_HiltModules.KeyModule.class,
          FeedbackAdvertisementViewModel_HiltModules.KeyModule.class,
          FullShortsViewModel_HiltModules.KeyModule.class,
          FullStatsTagViewModel_HiltModules.KeyModule.class,
          FullStatsViewModel_HiltModules.KeyModule.class,
          FullStoriesTagViewModel_HiltModules.KeyModule.class,
          FullStoriesViewModel_HiltModules.KeyModule.class,
          GlobalSearchViewModel_HiltModules.KeyModule.class,
          HeaderLiveMatchesViewModel_HiltModules.KeyModule.class,
          HighlightsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MainMatchesViewModel_HiltModules.KeyModule.class,
          MatchInfoViewModel_HiltModules.KeyModule.class,
          MatchSquadViewModel_HiltModules.KeyModule.class,
          MiniScorecardViewModel_HiltModules.KeyModule.class,
          OddsTimestampViewModel_HiltModules.KeyModule.class,
          OversViewModel_HiltModules.KeyModule.class,
          PagerViewModel_HiltModules.KeyModule.class,
          PinnedMatchViewModel_HiltModules.KeyModule.class,
          PlayerDataViewModel_HiltModules.KeyModule.class,
          PlayerDetailedViewModel_HiltModules.KeyModule.class,
          PlayerStatsViewModel_HiltModules.KeyModule.class,
          PlayersRunsViewModel_HiltModules.KeyModule.class,
          ProbAlertsViewModel_HiltModules.KeyModule.class,
          ProbabilityViewModel_HiltModules.KeyModule.class,
          QuizAttemptResultViewModel_HiltModules.KeyModule.class,
          QuizAttemptViewModel_HiltModules.KeyModule.class,
          QuizListViewModel_HiltModules.KeyModule.class,
          RankingViewModel_HiltModules.KeyModule.class,
          ResultPageViewModel_HiltModules.KeyModule.class,
          RunsChartViewModel_HiltModules.KeyModule.class,
          ScorecardPageViewModel_HiltModules.KeyModule.class,
          SeriesOverviewViewModel_HiltModules.KeyModule.class,
          SeriesPointsTableViewModel_HiltModules.KeyModule.class,
          SeriesSquadsViewModel_HiltModules.KeyModule.class,
          SeriesViewModel_HiltModules.KeyModule.class,
          SessionHighlightViewModel_HiltModules.KeyModule.class,
          SpeechSettingsViewModel_HiltModules.KeyModule.class,
          StatsPaginationViewModel_HiltModules.KeyModule.class,
          StoriesPaginationViewModel_HiltModules.KeyModule.class,
          SyncGuestUserViewModel_HiltModules.KeyModule.class,
          TeamMatchesViewModel_HiltModules.KeyModule.class,
          TeamPartnershipViewModel_HiltModules.KeyModule.class,
          TeamSquadViewModel_HiltModules.KeyModule.class,
          TextToSpeechViewModel_HiltModules.KeyModule.class,
          UserAccountViewModel_HiltModules.KeyModule.class,
          UserNotificationViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          UserRewardPointsViewModel_HiltModules.KeyModule.class,
          VenueInfoViewModel_HiltModules.KeyModule.class,
          WeatherViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder obtained from SingletonC through ActivityRetainedCBuilderModule, using the
    // retained-component builder entry point that SingletonC implements.
    @Subcomponent.Builder
    static interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements ProbabilityAlertsService_GeneratedInjector,
      OverlayService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Builder that takes the Service before build(); it is reached through
     * ServiceComponentManager's entry point on SingletonC.
     */
    @Subcomponent.Builder
    static interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declaring ViewWithFragmentC as a subcomponent makes it a child of whichever component installs
   * this module, which is FragmentC. It also makes ViewWithFragmentC.Builder injectable there.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so FragmentC becomes ActivityC's child and a fragment sees its host
   * activity's bindings. A fragment's component can therefore only be built after that activity's
   * ActivityC exists.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  static interface FragmentCBuilderModule {
    /**
     * Exposed as FragmentComponentBuilder, the type FragmentComponentManager requests.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so a view injected from an activity context gets a ViewC beneath that
   * activity's component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  static interface ViewCBuilderModule {
    /**
     * Exposed as ViewComponentBuilder, the type ViewComponentManager requests.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC. This lets a view model outlive activity
   * recreation while still receiving retained-scope bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    /**
     * Exposed as ViewModelComponentBuilder, the type HiltViewModelFactory builds each ViewModelC
     * from.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC is created beneath the retained component
   * kept for its activity.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  static interface ActivityCBuilderModule {
    /**
     * Exposed as ActivityComponentBuilder, the type ActivityComponentManager requests.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    /**
     * Exposed as ActivityRetainedComponentBuilder for the retained-component manager's builder
     * entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC hangs off the root and bypasses the activity branch
   * entirely.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  static interface ServiceCBuilderModule {
    /**
     * Exposed as ServiceComponentBuilder, the type ServiceComponentManager requests.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
