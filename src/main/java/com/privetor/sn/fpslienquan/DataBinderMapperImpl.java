package com.privetor.sn.fpslienquan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.Activity60fpsBinding;
import unnamed.ActivityAddGameBoosterBinding;
import unnamed.ActivityAutoCleanBinding;
import unnamed.ActivityBoostCleanBinding;
import unnamed.ActivityCpuCoolBinding;
import unnamed.ActivityDeepCleanBinding;
import unnamed.ActivityDisturbBinding;
import unnamed.ActivityDisturbDetailBinding;
import unnamed.ActivityGameBoosterBinding;
import unnamed.ActivityGameBoosterBoostBinding;
import unnamed.ActivityGameBoosterLowBatteryBinding;
import unnamed.ActivityHibernateBinding;
import unnamed.ActivityHirbernateInitBinding;
import unnamed.ActivityHomeBinding;
import unnamed.ActivityIapBinding;
import unnamed.ActivityInfoBatteryBinding;
import unnamed.ActivityMediaBinding;
import unnamed.ActivityMediaVaultBinding;
import unnamed.ActivityMediaVaultLockScreenBinding;
import unnamed.ActivityMediaVaultPassControllerBinding;
import unnamed.ActivityMediaVaultPreviewBinding;
import unnamed.ActivityMediaVaultSelectFilesBinding;
import unnamed.ActivityOnboardOneBinding;
import unnamed.ActivityOnboardThreeBinding;
import unnamed.ActivityOnboardTwoBinding;
import unnamed.ActivityOptimizeListPreviewBinding;
import unnamed.ActivityOptimizeOriginBinding;
import unnamed.ActivityPermissonLienquanBinding;
import unnamed.ActivityRamOptimizerBinding;
import unnamed.ActivityResultBinding;
import unnamed.ActivitySmartBatteryModeBinding;
import unnamed.ActivitySplashBinding;
import unnamed.AdUnifiedBinding;
import unnamed.CompressorBinding;
import unnamed.ConfirmDialogBinding;
import unnamed.DialogDeleteConfirmBinding;
import unnamed.DialogForgotAppLockBinding;
import unnamed.DialogLoadingBinding;
import unnamed.FragmentAppManagerBinding;
import unnamed.FragmentBoostCleanInitBinding;
import unnamed.FragmentBoostCleanNowBinding;
import unnamed.FragmentBoostCleanViewCacheBinding;
import unnamed.FragmentHomeBinding;
import unnamed.FragmentRamOptimizeAnimationCleanBinding;
import unnamed.FragmentRamOptimizeResultFragmentBinding;
import unnamed.FragmentToolkitsBinding;
import unnamed.MediaPlayerBinding;
import unnamed.MediaVaultViewBinding;
import unnamed.PhotoOverviewBinding;
import unnamed.PremiumBinding;
import unnamed.ProgressBinding;
import unnamed.ProgressToolbarBinding;
import unnamed.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewAppLockPinBinding;
import unnamed.ViewItemAppConfigBinding;
import unnamed.ViewItemAppManagerBinding;
import unnamed.ViewItemAppPreviewBinding;
import unnamed.ViewItemAudioPreviewBinding;
import unnamed.ViewItemBatteryModeBinding;
import unnamed.ViewItemBnAdsBinding;
import unnamed.ViewItemChildCacheBinding;
import unnamed.ViewItemDeepCleanHeaderBinding;
import unnamed.ViewItemDeepCleanMediaBinding;
import unnamed.ViewItemDisturbAppBinding;
import unnamed.ViewItemDisturbChildBinding;
import unnamed.ViewItemExclusiveFeaturesBinding;
import unnamed.ViewItemFeatureMoreBinding;
import unnamed.ViewItemHeaderCacheBinding;
import unnamed.ViewItemMediaVaultPreviewBinding;
import unnamed.ViewItemPhotoPreviewBinding;
import unnamed.ViewItemRecommendBinding;
import unnamed.ViewToolbarBinding;

/**
 * Maps a layout resource id and an inflated root view to the binding class for that layout,
 * checking the view's tag first. Each lookup goes through layoutIds to a small index, then to the
 * case for that index. Adding a layout takes three matching edits: a constant here, a layoutIds
 * entry, and a case in one of the two switches in getDataBinder. Missing any one of them makes the
 * layout come back as null or fail to compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes run from 1 to 72 with no gaps, ordered alphabetically by layout name. They must stay
   * unique and above zero, because 0 is what layoutIds.get returns for an unknown id. Two
   * constants with the same value would give duplicate case labels, and the switch would no longer
   * compile.
   */
  private static final int LAYOUT_ACTIVITY60FPS = 1;

  private static final int LAYOUT_ACTIVITYADDGAMEBOOSTER = 2;

  private static final int LAYOUT_ACTIVITYAPPMANAGER = 3;

  private static final int LAYOUT_ACTIVITYAUTOCLEAN = 4;

  private static final int LAYOUT_ACTIVITYBOOSTCLEAN = 5;

  private static final int LAYOUT_ACTIVITYCPUCOOL = 6;

  private static final int LAYOUT_ACTIVITYDEEPCLEAN = 7;

  private static final int LAYOUT_ACTIVITYDISTURB = 8;

  private static final int LAYOUT_ACTIVITYDISTURBDETAIL = 9;

  private static final int LAYOUT_ACTIVITYGAMEBOOSTER = 10;

  private static final int LAYOUT_ACTIVITYGAMEBOOSTERBOOST = 11;

  private static final int LAYOUT_ACTIVITYGAMEBOOSTERCONFIG = 12;

  private static final int LAYOUT_ACTIVITYGAMEBOOSTERLOWBATTERY = 13;

  private static final int LAYOUT_ACTIVITYHIBERNATE = 14;

  private static final int LAYOUT_ACTIVITYHIRBERNATEINIT = 15;

  private static final int LAYOUT_ACTIVITYHOME = 16;

  private static final int LAYOUT_ACTIVITYIAP = 17;

  private static final int LAYOUT_ACTIVITYINFOBATTERY = 18;

  private static final int LAYOUT_ACTIVITYMEDIA = 19;

  private static final int LAYOUT_ACTIVITYMEDIAVAULT = 20;

  private static final int LAYOUT_ACTIVITYMEDIAVAULTLOCKSCREEN = 21;

  private static final int LAYOUT_ACTIVITYMEDIAVAULTPASSCONTROLLER = 22;

  private static final int LAYOUT_ACTIVITYMEDIAVAULTPREVIEW = 23;

  private static final int LAYOUT_ACTIVITYMEDIAVAULTSELECTFILES = 24;

  private static final int LAYOUT_ACTIVITYMEDIAVAULTVIEW = 25;

  private static final int LAYOUT_ACTIVITYONBOARDONE = 26;

  private static final int LAYOUT_ACTIVITYONBOARDTHREE = 27;

  private static final int LAYOUT_ACTIVITYONBOARDTWO = 28;

  private static final int LAYOUT_ACTIVITYOPTIMIZELISTPREVIEW = 29;

  private static final int LAYOUT_ACTIVITYOPTIMIZEOPTIONS = 30;

  private static final int LAYOUT_ACTIVITYOPTIMIZEORIGIN = 31;

  private static final int LAYOUT_ACTIVITYOPTIMIZEPHOTO = 32;

  private static final int LAYOUT_ACTIVITYPERMISSONLIENQUAN = 33;

  private static final int LAYOUT_ACTIVITYRAMOPTIMIZER = 34;

  private static final int LAYOUT_ACTIVITYRESULT = 35;

  private static final int LAYOUT_ACTIVITYSMARTBATTERY = 36;

  private static final int LAYOUT_ACTIVITYSMARTBATTERYMODE = 37;

  private static final int LAYOUT_ACTIVITYSPLASH = 38;

  private static final int LAYOUT_ADUNIFIED = 39;

  private static final int LAYOUT_DIALOGDELETECONFIRM = 40;

  private static final int LAYOUT_DIALOGFORGOTAPPLOCK = 41;

  private static final int LAYOUT_DIALOGLOADING = 42;

  private static final int LAYOUT_DIALOGPERMISSION = 43;

  private static final int LAYOUT_FRAGMENTAPPMANAGER = 44;

  private static final int LAYOUT_FRAGMENTBOOSTCLEANINIT = 45;

  private static final int LAYOUT_FRAGMENTBOOSTCLEANNOW = 46;

  private static final int LAYOUT_FRAGMENTBOOSTCLEANVIEWCACHE = 47;

  private static final int LAYOUT_FRAGMENTHOME = 48;

  private static final int LAYOUT_FRAGMENTRAMOPTIMIZEANIMATIONCLEAN = 49;

  private static final int LAYOUT_FRAGMENTRAMOPTIMIZEINIT = 50;

  private static final int LAYOUT_FRAGMENTRAMOPTIMIZERESULTFRAGMENT = 51;

  private static final int LAYOUT_FRAGMENTSETTINGS = 52;

  private static final int LAYOUT_FRAGMENTTOOLKITS = 53;

  private static final int LAYOUT_VIEWAPPLOCKPIN = 54;

  private static final int LAYOUT_VIEWITEMAPPCONFIG = 55;

  private static final int LAYOUT_VIEWITEMAPPMANAGER = 56;

  private static final int LAYOUT_VIEWITEMAPPPREVIEW = 57;

  private static final int LAYOUT_VIEWITEMAUDIOPREVIEW = 58;

  private static final int LAYOUT_VIEWITEMBATTERYMODE = 59;

  private static final int LAYOUT_VIEWITEMBNADS = 60;

  private static final int LAYOUT_VIEWITEMCHILDCACHE = 61;

  private static final int LAYOUT_VIEWITEMDEEPCLEANHEADER = 62;

  private static final int LAYOUT_VIEWITEMDEEPCLEANMEDIA = 63;

  private static final int LAYOUT_VIEWITEMDISTURBAPP = 64;

  private static final int LAYOUT_VIEWITEMDISTURBCHILD = 65;

  private static final int LAYOUT_VIEWITEMEXCLUSIVEFEATURES = 66;

  private static final int LAYOUT_VIEWITEMFEATUREMORE = 67;

  private static final int LAYOUT_VIEWITEMHEADERCACHE = 68;

  private static final int LAYOUT_VIEWITEMMEDIAVAULTPREVIEW = 69;

  private static final int LAYOUT_VIEWITEMPHOTOPREVIEW = 70;

  private static final int LAYOUT_VIEWITEMRECOMMEND = 71;

  private static final int LAYOUT_VIEWTOOLBAR = 72;

  // Maps layout resource ids to the local layout indexes above.
  public static final SparseIntArray layoutIds = new SparseIntArray(72);

  static {
    // There are 72 entries, one per index, matching the initial capacity given to layoutIds. More
    // entries would still work, because the array grows. Each resource id must appear only once.
    // Putting the same id twice keeps only the last index, so the earlier layout would be handled
    // by the wrong case and throw on its tag.
    layoutIds.put(R.layout.a2, LAYOUT_ACTIVITY60FPS);
    layoutIds.put(R.layout.a3, LAYOUT_ACTIVITYADDGAMEBOOSTER);
    layoutIds.put(R.layout.a4, LAYOUT_ACTIVITYAPPMANAGER);
    layoutIds.put(R.layout.a5, LAYOUT_ACTIVITYAUTOCLEAN);
    layoutIds.put(R.layout.a8, LAYOUT_ACTIVITYBOOSTCLEAN);
    layoutIds.put(R.layout.a9, LAYOUT_ACTIVITYCPUCOOL);
    layoutIds.put(R.layout.a_, LAYOUT_ACTIVITYDEEPCLEAN);
    layoutIds.put(R.layout.aa, LAYOUT_ACTIVITYDISTURB);
    layoutIds.put(R.layout.ab, LAYOUT_ACTIVITYDISTURBDETAIL);
    layoutIds.put(R.layout.ac, LAYOUT_ACTIVITYGAMEBOOSTER);
    layoutIds.put(R.layout.ad, LAYOUT_ACTIVITYGAMEBOOSTERBOOST);
    layoutIds.put(R.layout.ae, LAYOUT_ACTIVITYGAMEBOOSTERCONFIG);
    layoutIds.put(R.layout.af, LAYOUT_ACTIVITYGAMEBOOSTERLOWBATTERY);
    layoutIds.put(R.layout.ag, LAYOUT_ACTIVITYHIBERNATE);
    layoutIds.put(R.layout.ah, LAYOUT_ACTIVITYHIRBERNATEINIT);
    layoutIds.put(R.layout.ai, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.aj, LAYOUT_ACTIVITYIAP);
    layoutIds.put(R.layout.ak, LAYOUT_ACTIVITYINFOBATTERY);
    layoutIds.put(R.layout.am, LAYOUT_ACTIVITYMEDIA);
    layoutIds.put(R.layout.an, LAYOUT_ACTIVITYMEDIAVAULT);
    layoutIds.put(R.layout.ao, LAYOUT_ACTIVITYMEDIAVAULTLOCKSCREEN);
    layoutIds.put(R.layout.ap, LAYOUT_ACTIVITYMEDIAVAULTPASSCONTROLLER);
    layoutIds.put(R.layout.aq, LAYOUT_ACTIVITYMEDIAVAULTPREVIEW);
    layoutIds.put(R.layout.ar, LAYOUT_ACTIVITYMEDIAVAULTSELECTFILES);
    layoutIds.put(R.layout.as, LAYOUT_ACTIVITYMEDIAVAULTVIEW);
    layoutIds.put(R.layout.at, LAYOUT_ACTIVITYONBOARDONE);
    layoutIds.put(R.layout.au, LAYOUT_ACTIVITYONBOARDTHREE);
    layoutIds.put(R.layout.av, LAYOUT_ACTIVITYONBOARDTWO);
    layoutIds.put(R.layout.aw, LAYOUT_ACTIVITYOPTIMIZELISTPREVIEW);
    layoutIds.put(R.layout.ax, LAYOUT_ACTIVITYOPTIMIZEOPTIONS);
    layoutIds.put(R.layout.ay, LAYOUT_ACTIVITYOPTIMIZEORIGIN);
    layoutIds.put(R.layout.az, LAYOUT_ACTIVITYOPTIMIZEPHOTO);
    layoutIds.put(R.layout.b0, LAYOUT_ACTIVITYPERMISSONLIENQUAN);
    layoutIds.put(R.layout.b1, LAYOUT_ACTIVITYRAMOPTIMIZER);
    layoutIds.put(R.layout.b2, LAYOUT_ACTIVITYRESULT);
    layoutIds.put(R.layout.b3, LAYOUT_ACTIVITYSMARTBATTERY);
    layoutIds.put(R.layout.b4, LAYOUT_ACTIVITYSMARTBATTERYMODE);
    layoutIds.put(R.layout.b5, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.b6, LAYOUT_ADUNIFIED);
    layoutIds.put(R.layout.bs, LAYOUT_DIALOGDELETECONFIRM);
    layoutIds.put(R.layout.bt, LAYOUT_DIALOGFORGOTAPPLOCK);
    layoutIds.put(R.layout.bu, LAYOUT_DIALOGLOADING);
    layoutIds.put(R.layout.bv, LAYOUT_DIALOGPERMISSION);
    layoutIds.put(R.layout.c7, LAYOUT_FRAGMENTAPPMANAGER);
    layoutIds.put(R.layout.c8, LAYOUT_FRAGMENTBOOSTCLEANINIT);
    layoutIds.put(R.layout.c9, LAYOUT_FRAGMENTBOOSTCLEANNOW);
    layoutIds.put(R.layout.c_, LAYOUT_FRAGMENTBOOSTCLEANVIEWCACHE);
    layoutIds.put(R.layout.ca, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.cb, LAYOUT_FRAGMENTRAMOPTIMIZEANIMATIONCLEAN);
    layoutIds.put(R.layout.cc, LAYOUT_FRAGMENTRAMOPTIMIZEINIT);
    layoutIds.put(R.layout.cd, LAYOUT_FRAGMENTRAMOPTIMIZERESULTFRAGMENT);
    layoutIds.put(R.layout.ce, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.cf, LAYOUT_FRAGMENTTOOLKITS);
    layoutIds.put(R.layout.f5, LAYOUT_VIEWAPPLOCKPIN);
    layoutIds.put(R.layout.f6, LAYOUT_VIEWITEMAPPCONFIG);
    layoutIds.put(R.layout.f7, LAYOUT_VIEWITEMAPPMANAGER);
    layoutIds.put(R.layout.f8, LAYOUT_VIEWITEMAPPPREVIEW);
    layoutIds.put(R.layout.f9, LAYOUT_VIEWITEMAUDIOPREVIEW);
    layoutIds.put(R.layout.f_, LAYOUT_VIEWITEMBATTERYMODE);
    layoutIds.put(R.layout.fa, LAYOUT_VIEWITEMBNADS);
    layoutIds.put(R.layout.fb, LAYOUT_VIEWITEMCHILDCACHE);
    layoutIds.put(R.layout.fc, LAYOUT_VIEWITEMDEEPCLEANHEADER);
    layoutIds.put(R.layout.fd, LAYOUT_VIEWITEMDEEPCLEANMEDIA);
    layoutIds.put(R.layout.fe, LAYOUT_VIEWITEMDISTURBAPP);
    layoutIds.put(R.layout.ff, LAYOUT_VIEWITEMDISTURBCHILD);
    layoutIds.put(R.layout.fg, LAYOUT_VIEWITEMEXCLUSIVEFEATURES);
    layoutIds.put(R.layout.fh, LAYOUT_VIEWITEMFEATUREMORE);
    layoutIds.put(R.layout.fi, LAYOUT_VIEWITEMHEADERCACHE);
    layoutIds.put(R.layout.fj, LAYOUT_VIEWITEMMEDIAVAULTPREVIEW);
    layoutIds.put(R.layout.fk, LAYOUT_VIEWITEMPHOTOPREVIEW);
    layoutIds.put(R.layout.fl, LAYOUT_VIEWITEMRECOMMEND);
    layoutIds.put(R.layout.fm, LAYOUT_VIEWTOOLBAR);
  }

  /**
   * Returns the binding for a single root view. It returns null when layoutId is not in the table,
   * and throws when the view's tag is missing or does not match the layout. The component and the
   * view are passed unchanged to the binding constructor. The view must be non-null for a mapped
   * layout, because getTag() is called on it before any case is chosen.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not in the table" and
    // every index starts at 1. An id absent from layoutIds gives 0, skips both switches and the
    // tag check, and ends in null rather than an exception. For example, R.layout.ce gives 52,
    // which has no case in the first switch and is handled in the second.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. Only mapped layouts reach this point, so a
      // view with no tag throws only when its layout id is in the table. The same view passed with
      // an unknown id returns null instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers indexes 1 through 50. Every case either returns a binding or throws, so control
      // never falls from one case into the next. It reaches the second switch only when the index
      // has no case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY60FPS: {
          // Each case compares its string literal against the tag, so a tag that is not a String,
          // or a String for a different layout, fails and goes to the throw. The tag has the form
          // "layout/", then the layout name, then "_0". The tag must name the same layout as the
          // index. A view inflated from one layout but passed with another layout's id throws here
          // rather than being bound to the wrong class.
          if ("layout/activity_60fps_0".equals(tag)) {
            return new Activity60fpsBinding(component, view);
          }
          // A mapped layout whose tag does not match always throws here. Only ids that are not in
          // layoutIds produce null, so null and an exception mean two different things to the
          // caller.
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_60fps is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADDGAMEBOOSTER: {
          if ("layout/activity_add_game_booster_0".equals(tag)) {
            return new ActivityAddGameBoosterBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_add_game_booster is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYAPPMANAGER: {
          if ("layout/activity_app_manager_0".equals(tag)) {
            return new MediaVaultViewBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_app_manager is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYAUTOCLEAN: {
          if ("layout/activity_auto_clean_0".equals(tag)) {
            return new ActivityAutoCleanBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_auto_clean is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBOOSTCLEAN: {
          if ("layout/activity_boost_clean_0".equals(tag)) {
            return new ActivityBoostCleanBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_boost_clean is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCPUCOOL: {
          if ("layout/activity_cpu_cool_0".equals(tag)) {
            return new ActivityCpuCoolBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_cpu_cool is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDEEPCLEAN: {
          if ("layout/activity_deep_clean_0".equals(tag)) {
            return new ActivityDeepCleanBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_deep_clean is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDISTURB: {
          if ("layout/activity_disturb_0".equals(tag)) {
            return new ActivityDisturbBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_disturb is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDISTURBDETAIL: {
          if ("layout/activity_disturb_detail_0".equals(tag)) {
            return new ActivityDisturbDetailBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_disturb_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGAMEBOOSTER: {
          if ("layout/activity_game_booster_0".equals(tag)) {
            return new ActivityGameBoosterBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_game_booster is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGAMEBOOSTERBOOST: {
          if ("layout/activity_game_booster_boost_0".equals(tag)) {
            return new ActivityGameBoosterBoostBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_game_booster_boost is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGAMEBOOSTERCONFIG: {
          if ("layout/activity_game_booster_config_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_game_booster_config is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGAMEBOOSTERLOWBATTERY: {
          if ("layout/activity_game_booster_low_battery_0".equals(tag)) {
            return new ActivityGameBoosterLowBatteryBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_game_booster_low_battery is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHIBERNATE: {
          if ("layout/activity_hibernate_0".equals(tag)) {
            return new ActivityHibernateBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_hibernate is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHIRBERNATEINIT: {
          if ("layout/activity_hirbernate_init_0".equals(tag)) {
            return new ActivityHirbernateInitBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_hirbernate_init is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_home is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYIAP: {
          if ("layout/activity_iap_0".equals(tag)) {
            return new ActivityIapBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_iap is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYINFOBATTERY: {
          if ("layout/activity_info_battery_0".equals(tag)) {
            return new ActivityInfoBatteryBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_info_battery is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMEDIA: {
          if ("layout/activity_media_0".equals(tag)) {
            return new ActivityMediaBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_media is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMEDIAVAULT: {
          if ("layout/activity_media_vault_0".equals(tag)) {
            return new ActivityMediaVaultBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_media_vault is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMEDIAVAULTLOCKSCREEN: {
          if ("layout/activity_media_vault_lock_screen_0".equals(tag)) {
            return new ActivityMediaVaultLockScreenBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_media_vault_lock_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMEDIAVAULTPASSCONTROLLER: {
          if ("layout/activity_media_vault_pass_controller_0".equals(tag)) {
            return new ActivityMediaVaultPassControllerBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_media_vault_pass_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMEDIAVAULTPREVIEW: {
          if ("layout/activity_media_vault_preview_0".equals(tag)) {
            return new ActivityMediaVaultPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_media_vault_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMEDIAVAULTSELECTFILES: {
          if ("layout/activity_media_vault_select_files_0".equals(tag)) {
            return new ActivityMediaVaultSelectFilesBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_media_vault_select_files is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMEDIAVAULTVIEW: {
          if ("layout/activity_media_vault_view_0".equals(tag)) {
            return new MediaPlayerBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_media_vault_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYONBOARDONE: {
          if ("layout/activity_onboard_one_0".equals(tag)) {
            return new ActivityOnboardOneBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_onboard_one is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYONBOARDTHREE: {
          if ("layout/activity_onboard_three_0".equals(tag)) {
            return new ActivityOnboardThreeBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_onboard_three is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYONBOARDTWO: {
          if ("layout/activity_onboard_two_0".equals(tag)) {
            return new ActivityOnboardTwoBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_onboard_two is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYOPTIMIZELISTPREVIEW: {
          if ("layout/activity_optimize_list_preview_0".equals(tag)) {
            return new ActivityOptimizeListPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_optimize_list_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYOPTIMIZEOPTIONS: {
          if ("layout/activity_optimize_options_0".equals(tag)) {
            return new CompressorBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_optimize_options is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYOPTIMIZEORIGIN: {
          if ("layout/activity_optimize_origin_0".equals(tag)) {
            return new ActivityOptimizeOriginBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_optimize_origin is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYOPTIMIZEPHOTO: {
          if ("layout/activity_optimize_photo_0".equals(tag)) {
            return new PhotoOverviewBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_optimize_photo is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPERMISSONLIENQUAN: {
          if ("layout/activity_permisson_lienquan_0".equals(tag)) {
            return new ActivityPermissonLienquanBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_permisson_lienquan is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRAMOPTIMIZER: {
          if ("layout/activity_ram_optimizer_0".equals(tag)) {
            return new ActivityRamOptimizerBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_ram_optimizer is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSMARTBATTERY: {
          if ("layout/activity_smart_battery_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_smart_battery is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSMARTBATTERYMODE: {
          if ("layout/activity_smart_battery_mode_0".equals(tag)) {
            return new ActivitySmartBatteryModeBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_smart_battery_mode is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ADUNIFIED: {
          if ("layout/ad_unified_0".equals(tag)) {
            return new AdUnifiedBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for ad_unified is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGDELETECONFIRM: {
          if ("layout/dialog_delete_confirm_0".equals(tag)) {
            return new DialogDeleteConfirmBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_delete_confirm is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFORGOTAPPLOCK: {
          if ("layout/dialog_forgot_app_lock_0".equals(tag)) {
            return new DialogForgotAppLockBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_forgot_app_lock is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_loading is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTAPPMANAGER: {
          if ("layout/fragment_app_manager_0".equals(tag)) {
            return new FragmentAppManagerBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_app_manager is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBOOSTCLEANINIT: {
          if ("layout/fragment_boost_clean_init_0".equals(tag)) {
            return new FragmentBoostCleanInitBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_boost_clean_init is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBOOSTCLEANNOW: {
          if ("layout/fragment_boost_clean_now_0".equals(tag)) {
            return new FragmentBoostCleanNowBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_boost_clean_now is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBOOSTCLEANVIEWCACHE: {
          if ("layout/fragment_boost_clean_view_cache_0".equals(tag)) {
            return new FragmentBoostCleanViewCacheBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_boost_clean_view_cache is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRAMOPTIMIZEANIMATIONCLEAN: {
          if ("layout/fragment_ram_optimize_animation_clean_0".equals(tag)) {
            return new FragmentRamOptimizeAnimationCleanBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_ram_optimize_animation_clean is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRAMOPTIMIZEINIT: {
          if ("layout/fragment_ram_optimize_init_0".equals(tag)) {
            return new ProgressToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_ram_optimize_init is invalid. Received: ", tag));
        }
      }
      // The indexes are split across two switch statements. The first covers 1 through 50 and this
      // one covers 51 through 72. Each index must have a case in exactly one of them. An index
      // that is in layoutIds but has no case in either switch falls through to the final null with
      // no error, even though its tag was already checked. A new index goes in whichever switch
      // holds its neighbours.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRAMOPTIMIZERESULTFRAGMENT: {
          if ("layout/fragment_ram_optimize_result_fragment_0".equals(tag)) {
            return new FragmentRamOptimizeResultFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_ram_optimize_result_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new PremiumBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTOOLKITS: {
          if ("layout/fragment_toolkits_0".equals(tag)) {
            return new FragmentToolkitsBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_toolkits is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWAPPLOCKPIN: {
          if ("layout/view_app_lock_pin_0".equals(tag)) {
            return new ViewAppLockPinBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_app_lock_pin is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMAPPCONFIG: {
          if ("layout/view_item_app_config_0".equals(tag)) {
            return new ViewItemAppConfigBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_app_config is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMAPPMANAGER: {
          if ("layout/view_item_app_manager_0".equals(tag)) {
            return new ViewItemAppManagerBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_app_manager is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMAPPPREVIEW: {
          if ("layout/view_item_app_preview_0".equals(tag)) {
            return new ViewItemAppPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_app_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMAUDIOPREVIEW: {
          if ("layout/view_item_audio_preview_0".equals(tag)) {
            return new ViewItemAudioPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_audio_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMBATTERYMODE: {
          if ("layout/view_item_battery_mode_0".equals(tag)) {
            return new ViewItemBatteryModeBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_battery_mode is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMBNADS: {
          if ("layout/view_item_bn_ads_0".equals(tag)) {
            return new ViewItemBnAdsBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_bn_ads is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMCHILDCACHE: {
          if ("layout/view_item_child_cache_0".equals(tag)) {
            return new ViewItemChildCacheBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_child_cache is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMDEEPCLEANHEADER: {
          if ("layout/view_item_deep_clean_header_0".equals(tag)) {
            return new ViewItemDeepCleanHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_deep_clean_header is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMDEEPCLEANMEDIA: {
          if ("layout/view_item_deep_clean_media_0".equals(tag)) {
            return new ViewItemDeepCleanMediaBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_deep_clean_media is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMDISTURBAPP: {
          if ("layout/view_item_disturb_app_0".equals(tag)) {
            return new ViewItemDisturbAppBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_disturb_app is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMDISTURBCHILD: {
          if ("layout/view_item_disturb_child_0".equals(tag)) {
            return new ViewItemDisturbChildBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_disturb_child is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMEXCLUSIVEFEATURES: {
          if ("layout/view_item_exclusive_features_0".equals(tag)) {
            return new ViewItemExclusiveFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_exclusive_features is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMFEATUREMORE: {
          if ("layout/view_item_feature_more_0".equals(tag)) {
            return new ViewItemFeatureMoreBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_feature_more is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMHEADERCACHE: {
          if ("layout/view_item_header_cache_0".equals(tag)) {
            return new ViewItemHeaderCacheBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_header_cache is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMMEDIAVAULTPREVIEW: {
          if ("layout/view_item_media_vault_preview_0".equals(tag)) {
            return new ViewItemMediaVaultPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_media_vault_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMPHOTOPREVIEW: {
          if ("layout/view_item_photo_preview_0".equals(tag)) {
            return new ViewItemPhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_photo_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMRECOMMEND: {
          if ("layout/view_item_recommend_0".equals(tag)) {
            return new ViewItemRecommendBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_item_recommend is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_toolbar is invalid. Received: ", tag));
        }
      }
    }
    // Reached for every id not in layoutIds, and for a mapped index that has no case in either
    // switch.
    return null;
  }

  /**
   * Form that takes several root views for one layout. Only views[0] is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as getDataBinder: 0 means the id is not in the table, and the tag is then never
    // read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views are not read at all, so a
      // missing tag on any of them goes unnoticed here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check this method returns null for every layout, mapped or not, because none
    // of the indexes has a case in this form. A mapped layout whose first view has no tag still
    // throws before reaching this return.
    return null;
  }

  /**
   * Only DataBindingUtil.bind(View) asks for a layout by its root view tag, and nothing here calls
   * it: every binding is made from a layout id (inflate, setContentView). So no tag names a layout.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * The layouts bind no variables, so the only BR id is 0 ("_all").
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * Lists the other mappers this one relies on. Here that is only the mapper from
   * androidx.databinding's base adapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is built on every call. Nothing here keeps or reuses the list, so each caller
    // gets its own copy.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
