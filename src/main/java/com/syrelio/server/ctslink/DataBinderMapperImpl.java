/*
 * Maps layout ids and view tags to binding objects for the data binding library. A static
 * SparseIntArray turns each R.layout value into a local number from 1 to 85. getDataBinder uses
 * that number to pick one of two switch methods, checks the root view's tag against a fixed
 * string, and constructs the matching binding class from h.m.b.a.g. getLayoutId goes the other
 * way, from tag string to R.layout value, through the HashMap in InnerLayoutIdLookup. Both tables
 * are static and filled once, so the constant, the layoutIds entry, the case and the sKeys entry
 * for a layout must stay in step.
 */
package com.syrelio.server.ctslink;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import f.k.DataBinderMapper;
import f.k.DataBindingComponent;

import h.m.b.a.g.AccSpeedActivityBinding;
import h.m.b.a.g.SuggestCommitActivityBinding;
import h.m.b.a.g.ScanCameraActivityBinding;
import h.m.b.a.g.SplashAdFragmentBinding;
import h.m.b.a.g.ConfirmStopDialogBinding;
import h.m.b.a.g.DuplicateFileLayoutItemBinding;
import h.m.b.a.g.TachometerHistoryLayoutBinding;
import h.m.b.a.g.TachometerActivityBinding;
import h.m.b.a.g.ScanCameraResultActivityBinding;
import h.m.b.a.g.SplashAgreeFragmentBinding;
import h.m.b.a.g.DeleteConfirmDialogBinding;
import h.m.b.a.g.DuplicateContentItemBinding;
import h.m.b.a.g.VideoCleanItemLayoutBinding;
import h.m.b.a.g.AppExitActivityBinding;
import h.m.b.a.g.VideoActivityBinding;
import h.m.b.a.g.SignalEnhancementActivityBinding;
import h.m.b.a.g.VirusCleanFragmentBinding;
import h.m.b.a.g.OpenGpsDialogBinding;
import h.m.b.a.g.DuplicateTopLayoutItemBinding;
import h.m.b.a.g.VideoDetailItemLayoutBinding;
import h.m.b.a.g.BatteryOptimizationActivityBinding;
import h.m.b.a.g.WifiDetailActivityBinding;
import h.m.b.a.g.SplashActivityBinding;
import h.m.b.a.g.VirusScanFragmentBinding;
import h.m.b.a.g.ProgressDialogBinding;
import h.m.b.a.g.FmCleanLayoutItemBinding;
import h.m.b.a.g.WifiTopFunWidgetBinding;
import h.m.b.a.g.BatteryOptimizingActivityBinding;
import h.m.b.a.g.MainWifiItemBinding;
import h.m.b.a.g.VelocityActivityBinding;
import h.m.b.a.g.VirusScanResultFragmentBinding;
import h.m.b.a.g.SeeHistoryDialogBinding;
import h.m.b.a.g.FmFilePreviewItemBinding;
import h.m.b.a.g.WifiHeaderBinding;
import h.m.b.a.g.DupPreviewFileActivityBinding;
import h.m.b.a.g.PermissionDialogAdapterBinding;
import h.m.b.a.g.CameraScanResultAdapterBinding;
import h.m.b.a.g.CommonTitleBarBinding;
import h.m.b.a.g.TaskBackDialogBinding;
import h.m.b.a.g.FmImageVideoItemBinding;
import h.m.b.a.g.WxCleanItemLayoutBinding;
import h.m.b.a.g.DuplicateFileActivityBinding;
import h.m.b.a.g.WifiDetailItemBinding;
import h.m.b.a.g.PermissionDialogBinding;
import h.m.b.a.g.CleanActivityBinding;
import h.m.b.a.g.CleanFragmentBinding;
import h.m.b.a.g.FmOtherFileItemBinding;
import h.m.b.a.g.WxCleanScanningFragmentBinding;
import h.m.b.a.g.FmImageVideoActivityBinding;
import h.m.b.a.g.AntiVirusActivityBinding;
import h.m.b.a.g.RequirePermissionDialogBinding;
import h.m.b.a.g.CleanListGroupBinding;
import h.m.b.a.g.FindFragmentBinding;
import h.m.b.a.g.NetworkGradeItemBinding;
import h.m.b.a.g.FmPreviewActivityBinding;
import h.m.b.a.g.OptResultActivityBinding;
import h.m.b.a.g.AshRemovalActivityBinding;
import h.m.b.a.g.WifiConnectInputDialogBinding;
import h.m.b.a.g.CleanListItemBinding;
import h.m.b.a.g.VideoCleanInnerFragmentBinding;
import h.m.b.a.g.TachometerHistoryViewItemBinding;
import h.m.b.a.g.PhoneLightenLayoutBinding;
import h.m.b.a.g.CameraTipActivityBinding;
import h.m.b.a.g.WifiDisconnectedDialogBinding;
import h.m.b.a.g.CleanListItemContainerBinding;
import h.m.b.a.g.VideoCleanLayoutFragmentBinding;
import h.m.b.a.g.SafetyInfoGroupViewBinding;
import h.m.b.a.g.PhoneNumberLayoutBinding;
import h.m.b.a.g.MainActivityBinding;
import h.m.b.a.g.CameraResultFragmentBinding;
import h.m.b.a.g.CleanScanResultFragmentBinding;
import h.m.b.a.g.VideoDetailFragmentBinding;
import h.m.b.a.g.LockScreenTimeLayoutBinding;
import h.m.b.a.g.SafetyOptActivityBinding;
import h.m.b.a.g.NetworkGradeActivityBinding;
import h.m.b.a.g.MainWifiFragmentBinding;
import h.m.b.a.g.CleanScanningFragmentBinding;
import h.m.b.a.g.WxCleanLayoutFragmentBinding;
import h.m.b.a.g.LockTimeItemLayoutBinding;
import h.m.b.a.g.SettingActivityBinding;
import h.m.b.a.g.PowerActivityBinding;
import h.m.b.a.g.PowerSaveFragmentBinding;
import h.m.b.a.g.DialogBaseBinding;
import h.m.b.a.g.AntiVirusResultItemBinding;
import h.m.b.a.g.PowerOptimizeLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and overrides four of its lookups: two getDataBinder overloads,
 * getLayoutId and collectDependencies. Instances have no fields of their own, so all state lives
 * in the static tables, and any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "layout not handled here" and returns null, so no real layout
   * may use 0. The numbers run 1 to 85 in the sorted order of the layout names; for example,
   * ruyi_acc_speed_activity sorts first and gets 1.
   */
  private static final int LAYOUT_RUYIACCSPEEDACTIVITY = 1;

  private static final int LAYOUT_RUYIACTIVITYAPPEXIT = 2;

  private static final int LAYOUT_RUYIACTIVITYBATTERYOPTIMIZATION = 3;

  private static final int LAYOUT_RUYIACTIVITYBATTERYOPTIMIZING = 4;

  private static final int LAYOUT_RUYIACTIVITYDUPPREVIEWFILE = 5;

  private static final int LAYOUT_RUYIACTIVITYDUPLICATEFILE = 6;

  private static final int LAYOUT_RUYIACTIVITYFMIMAGEVIDEO = 7;

  private static final int LAYOUT_RUYIACTIVITYFMPREVIEW = 8;

  private static final int LAYOUT_RUYIACTIVITYOPTRESULT = 9;

  private static final int LAYOUT_RUYIACTIVITYPHONELIGHTENLAYOUT = 10;

  private static final int LAYOUT_RUYIACTIVITYPHONENUMBERLAYOUT = 11;

  private static final int LAYOUT_RUYIACTIVITYSAFETYOPT = 12;

  private static final int LAYOUT_RUYIACTIVITYSETTING = 13;

  private static final int LAYOUT_RUYIACTIVITYSUGGESTCOMMIT = 14;

  private static final int LAYOUT_RUYIACTIVITYTACHOMETER = 15;

  private static final int LAYOUT_RUYIACTIVITYVIDEO = 16;

  private static final int LAYOUT_RUYIACTIVITYWIFIDETAIL = 17;

  private static final int LAYOUT_RUYIADAPERMAINWIFIITEM = 18;

  private static final int LAYOUT_RUYIADAPTERPERMISSIONDIALOG = 19;

  private static final int LAYOUT_RUYIADAPTERWIFIDETAILITEM = 20;

  /**
   * Number 21 lands in the first switch method, since (21 - 1) / 50 = 0. The ruyi_app_ layouts
   * follow the ruyi_adapter_ ones here only because the numbering follows sorted names.
   */
  private static final int LAYOUT_RUYIAPPACTIVITYANTIVIRUS = 21;

  private static final int LAYOUT_RUYIAPPACTIVITYASHREMOVAL = 22;

  private static final int LAYOUT_RUYIAPPACTIVITYCAMERATIP = 23;

  private static final int LAYOUT_RUYIAPPACTIVITYMAIN = 24;

  private static final int LAYOUT_RUYIAPPACTIVITYNETWORKGRADE = 25;

  private static final int LAYOUT_RUYIAPPACTIVITYPOWER = 26;

  private static final int LAYOUT_RUYIAPPACTIVITYSCANCAMERA = 27;

  private static final int LAYOUT_RUYIAPPACTIVITYSCANCAMERARESULT = 28;

  private static final int LAYOUT_RUYIAPPACTIVITYSIGNALENHANCEMENT = 29;

  private static final int LAYOUT_RUYIAPPACTIVITYSPLASH = 30;

  private static final int LAYOUT_RUYIAPPACTIVITYVELOCITY = 31;

  private static final int LAYOUT_RUYIAPPADAPTERCAMERASCANRESULT = 32;

  private static final int LAYOUT_RUYIAPPDIALOGPERMISSION = 33;

  private static final int LAYOUT_RUYIAPPDIALOGREQUIREPERMISSION = 34;

  private static final int LAYOUT_RUYIAPPDIALOGWIFICONNECTINPUT = 35;

  private static final int LAYOUT_RUYIAPPDIALOGWIFIDISCONNECTED = 36;

  private static final int LAYOUT_RUYIAPPFRAGMENTCAMERARESULT = 37;

  private static final int LAYOUT_RUYIAPPFRAGMENTMAINWIFI = 38;

  private static final int LAYOUT_RUYIAPPFRAGMENTPOWERSAVE = 39;

  private static final int LAYOUT_RUYIAPPFRAGMENTSPLASHAD = 40;

  private static final int LAYOUT_RUYIAPPFRAGMENTSPLASHAGREE = 41;

  private static final int LAYOUT_RUYIAPPFRAGMENTVIRUSCLEAN = 42;

  private static final int LAYOUT_RUYIAPPFRAGMENTVIRUSSCAN = 43;

  private static final int LAYOUT_RUYIAPPFRAGMENTVIRUSSCANRESULT = 44;

  private static final int LAYOUT_RUYIAPPLAYOUTCOMMONTITLEBAR = 45;

  /**
   * Number 46. Renumbering a layout means changing this constant and moving its case to the switch
   * method that matches the new number's block. layoutIds refers to the constant by name, so it
   * follows without edits.
   */
  private static final int LAYOUT_RUYICLEANACTIVITY = 46;

  private static final int LAYOUT_RUYICLEANLISTGROUP = 47;

  private static final int LAYOUT_RUYICLEANLISTITEM = 48;

  private static final int LAYOUT_RUYICLEANLISTITEMCONTAINER = 49;

  /**
   * Number 50 is the last one handled by getDataBinderForLayouts1To50, because (50 - 1) / 50 = 0.
   * Any layout numbered 1 to 50 needs its case in that method, or getDataBinder returns null for
   * it.
   */
  private static final int LAYOUT_RUYICLEANSCANRESULTFRAGMENT = 50;

  /**
   * Number 51 is the first one routed to getDataBinderForLayouts51To85, because (51 - 1) / 50 = 1.
   * A layout moved across this boundary must have its case moved to the other switch as well.
   */
  private static final int LAYOUT_RUYICLEANSCANNINGFRAGMENT = 51;

  private static final int LAYOUT_RUYIDIALOGBASE = 52;

  private static final int LAYOUT_RUYIDIALOGCONFIRMSTOP = 53;

  private static final int LAYOUT_RUYIDIALOGDELETECONFIRMLAYOUT = 54;

  private static final int LAYOUT_RUYIDIALOGOPENGPS = 55;

  private static final int LAYOUT_RUYIDIALOGPROGRESS = 56;

  private static final int LAYOUT_RUYIDIALOGSEEHISTORY = 57;

  private static final int LAYOUT_RUYIDIALOGTASKBACK = 58;

  private static final int LAYOUT_RUYIFRAGMENTCLEAN = 59;

  private static final int LAYOUT_RUYIFRAGMENTFIND = 60;

  private static final int LAYOUT_RUYIFRAGMENTVIDEOCLEANINNER = 61;

  private static final int LAYOUT_RUYIFRAGMENTVIDEOCLEANLAYOUT = 62;

  private static final int LAYOUT_RUYIFRAGMENTVIDEODETAIL = 63;

  private static final int LAYOUT_RUYIFRAGMENTWXCLEANLAYOUT = 64;

  private static final int LAYOUT_RUYIITEMANTIVIRUSRESULT = 65;

  /**
   * Number 66. Its tag string in the switch and in sKeys is
   * layout/ruyi_item_dupliate_file_layout_0, spelled exactly as the layout name here. A tag that
   * differs by one character reaches the IllegalArgumentException.
   */
  private static final int LAYOUT_RUYIITEMDUPLIATEFILELAYOUT = 66;

  private static final int LAYOUT_RUYIITEMDUPLICATECONTENT = 67;

  private static final int LAYOUT_RUYIITEMDUPLICATETOPLAYOUT = 68;

  private static final int LAYOUT_RUYIITEMFMCLEANLAYOUT = 69;

  private static final int LAYOUT_RUYIITEMFMFILEPREVIEW = 70;

  private static final int LAYOUT_RUYIITEMFMIMAGEVIDEO = 71;

  private static final int LAYOUT_RUYIITEMFMOTHERFILE = 72;

  private static final int LAYOUT_RUYIITEMNETWORKGRADE = 73;

  private static final int LAYOUT_RUYIITEMTACHOMETERHISTORYVIEW = 74;

  private static final int LAYOUT_RUYILAYOUTSAFETYINFOGROUPVIEW = 75;

  private static final int LAYOUT_RUYILOCKSCREENTIMELAYOUT = 76;

  private static final int LAYOUT_RUYILOCKTIMEITEMLAYOUT = 77;

  private static final int LAYOUT_RUYIPOWEROPTIMIZELAYOUT = 78;

  private static final int LAYOUT_RUYITACHOMETERHISTORYLAYOUT = 79;

  private static final int LAYOUT_RUYIVIDEOCLEANITEMLAYOUT = 80;

  private static final int LAYOUT_RUYIVIDEODETAILITEMLAYOUT = 81;

  /**
   * Number 82 is the only layout that both getDataBinder overloads can build. Its binding class is
   * constructed from a View array, which the single-view path creates as a one-element array.
   */
  private static final int LAYOUT_RUYIWIDGETWIFITOPFUN = 82;

  private static final int LAYOUT_RUYIWIFIHEADER = 83;

  private static final int LAYOUT_RUYIWXCLEANITEMLAYOUT = 84;

  /**
   * 85 is the highest number and matches the capacity given to layoutIds and sKeys. In the block
   * arithmetic, numbers 86 to 100 would still go to the second switch, where they match no case
   * and return null. Numbers from 101 up give methodIndex 2, which no branch takes, so
   * getDataBinder returns null.
   */
  private static final int LAYOUT_RUYIWXCLEANSCANNINGFRAGMENT = 85;

  /**
   * Maps R.layout values to the local numbers above. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so a lookup among 85 keys takes about seven comparisons and needs
   * no boxing. The capacity 85 equals the number of puts, so the static block fills it without
   * growing. The array is public and not wrapped, and any put into it changes what getDataBinder
   * returns.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(85);

  static {
    // Runs once when the class is initialized. SparseIntArray sorts keys on insert, so the order
    // of these puts does not affect lookups. The keys must be distinct: if two R.layout values
    // were equal, the later put would overwrite the earlier one, and the first layout would route
    // to the other layout's number.
    layoutIds.put(R.layout.ruyi_acc_speed_activity, LAYOUT_RUYIACCSPEEDACTIVITY);
    layoutIds.put(R.layout.ruyi_activity_app_exit, LAYOUT_RUYIACTIVITYAPPEXIT);
    layoutIds.put(R.layout.ruyi_activity_battery_optimization, LAYOUT_RUYIACTIVITYBATTERYOPTIMIZATION);
    layoutIds.put(R.layout.ruyi_activity_battery_optimizing, LAYOUT_RUYIACTIVITYBATTERYOPTIMIZING);
    layoutIds.put(R.layout.ruyi_activity_dup_preview_file, LAYOUT_RUYIACTIVITYDUPPREVIEWFILE);
    layoutIds.put(R.layout.ruyi_activity_duplicate_file, LAYOUT_RUYIACTIVITYDUPLICATEFILE);
    layoutIds.put(R.layout.ruyi_activity_fm_image_video, LAYOUT_RUYIACTIVITYFMIMAGEVIDEO);
    layoutIds.put(R.layout.ruyi_activity_fm_preview, LAYOUT_RUYIACTIVITYFMPREVIEW);
    layoutIds.put(R.layout.ruyi_activity_opt_result, LAYOUT_RUYIACTIVITYOPTRESULT);
    layoutIds.put(R.layout.ruyi_activity_phone_lighten_layout, LAYOUT_RUYIACTIVITYPHONELIGHTENLAYOUT);
    layoutIds.put(R.layout.ruyi_activity_phone_number_layout, LAYOUT_RUYIACTIVITYPHONENUMBERLAYOUT);
    layoutIds.put(R.layout.ruyi_activity_safety_opt, LAYOUT_RUYIACTIVITYSAFETYOPT);
    layoutIds.put(R.layout.ruyi_activity_setting, LAYOUT_RUYIACTIVITYSETTING);
    layoutIds.put(R.layout.ruyi_activity_suggest_commit, LAYOUT_RUYIACTIVITYSUGGESTCOMMIT);
    layoutIds.put(R.layout.ruyi_activity_tachometer, LAYOUT_RUYIACTIVITYTACHOMETER);
    layoutIds.put(R.layout.ruyi_activity_video, LAYOUT_RUYIACTIVITYVIDEO);
    layoutIds.put(R.layout.ruyi_activity_wifi_detail, LAYOUT_RUYIACTIVITYWIFIDETAIL);
    layoutIds.put(R.layout.ruyi_adaper_main_wifi_item, LAYOUT_RUYIADAPERMAINWIFIITEM);
    layoutIds.put(R.layout.ruyi_adapter_permission_dialog, LAYOUT_RUYIADAPTERPERMISSIONDIALOG);
    layoutIds.put(R.layout.ruyi_adapter_wifi_detail_item, LAYOUT_RUYIADAPTERWIFIDETAILITEM);
    layoutIds.put(R.layout.ruyi_app_activity_anti_virus, LAYOUT_RUYIAPPACTIVITYANTIVIRUS);
    layoutIds.put(R.layout.ruyi_app_activity_ash_removal, LAYOUT_RUYIAPPACTIVITYASHREMOVAL);
    layoutIds.put(R.layout.ruyi_app_activity_camera_tip, LAYOUT_RUYIAPPACTIVITYCAMERATIP);
    layoutIds.put(R.layout.ruyi_app_activity_main, LAYOUT_RUYIAPPACTIVITYMAIN);
    layoutIds.put(R.layout.ruyi_app_activity_network_grade, LAYOUT_RUYIAPPACTIVITYNETWORKGRADE);
    layoutIds.put(R.layout.ruyi_app_activity_power, LAYOUT_RUYIAPPACTIVITYPOWER);
    layoutIds.put(R.layout.ruyi_app_activity_scan_camera, LAYOUT_RUYIAPPACTIVITYSCANCAMERA);
    layoutIds.put(R.layout.ruyi_app_activity_scan_camera_result, LAYOUT_RUYIAPPACTIVITYSCANCAMERARESULT);
    layoutIds.put(R.layout.ruyi_app_activity_signal_enhancement, LAYOUT_RUYIAPPACTIVITYSIGNALENHANCEMENT);
    layoutIds.put(R.layout.ruyi_app_activity_splash, LAYOUT_RUYIAPPACTIVITYSPLASH);
    layoutIds.put(R.layout.ruyi_app_activity_velocity, LAYOUT_RUYIAPPACTIVITYVELOCITY);
    layoutIds.put(R.layout.ruyi_app_adapter_camera_scan_result, LAYOUT_RUYIAPPADAPTERCAMERASCANRESULT);
    layoutIds.put(R.layout.ruyi_app_dialog_permission, LAYOUT_RUYIAPPDIALOGPERMISSION);
    layoutIds.put(R.layout.ruyi_app_dialog_require_permission, LAYOUT_RUYIAPPDIALOGREQUIREPERMISSION);
    layoutIds.put(R.layout.ruyi_app_dialog_wifi_connect_input, LAYOUT_RUYIAPPDIALOGWIFICONNECTINPUT);
    layoutIds.put(R.layout.ruyi_app_dialog_wifi_disconnected, LAYOUT_RUYIAPPDIALOGWIFIDISCONNECTED);
    layoutIds.put(R.layout.ruyi_app_fragment_camera_result, LAYOUT_RUYIAPPFRAGMENTCAMERARESULT);
    layoutIds.put(R.layout.ruyi_app_fragment_main_wifi, LAYOUT_RUYIAPPFRAGMENTMAINWIFI);
    layoutIds.put(R.layout.ruyi_app_fragment_power_save, LAYOUT_RUYIAPPFRAGMENTPOWERSAVE);
    layoutIds.put(R.layout.ruyi_app_fragment_splash_ad, LAYOUT_RUYIAPPFRAGMENTSPLASHAD);
    layoutIds.put(R.layout.ruyi_app_fragment_splash_agree, LAYOUT_RUYIAPPFRAGMENTSPLASHAGREE);
    layoutIds.put(R.layout.ruyi_app_fragment_virus_clean, LAYOUT_RUYIAPPFRAGMENTVIRUSCLEAN);
    layoutIds.put(R.layout.ruyi_app_fragment_virus_scan, LAYOUT_RUYIAPPFRAGMENTVIRUSSCAN);
    layoutIds.put(R.layout.ruyi_app_fragment_virus_scan_result, LAYOUT_RUYIAPPFRAGMENTVIRUSSCANRESULT);
    layoutIds.put(R.layout.ruyi_app_layout_common_title_bar, LAYOUT_RUYIAPPLAYOUTCOMMONTITLEBAR);
    layoutIds.put(R.layout.ruyi_clean_activity, LAYOUT_RUYICLEANACTIVITY);
    layoutIds.put(R.layout.ruyi_clean_list_group, LAYOUT_RUYICLEANLISTGROUP);
    layoutIds.put(R.layout.ruyi_clean_list_item, LAYOUT_RUYICLEANLISTITEM);
    layoutIds.put(R.layout.ruyi_clean_list_item_container, LAYOUT_RUYICLEANLISTITEMCONTAINER);
    layoutIds.put(R.layout.ruyi_clean_scan_result_fragment, LAYOUT_RUYICLEANSCANRESULTFRAGMENT);
    // Entry for number 51. The split between the two switch methods depends on the number stored
    // here, not on where the put sits in this block.
    layoutIds.put(R.layout.ruyi_clean_scanning_fragment, LAYOUT_RUYICLEANSCANNINGFRAGMENT);
    layoutIds.put(R.layout.ruyi_dialog_base, LAYOUT_RUYIDIALOGBASE);
    layoutIds.put(R.layout.ruyi_dialog_confirm_stop, LAYOUT_RUYIDIALOGCONFIRMSTOP);
    layoutIds.put(R.layout.ruyi_dialog_delete_confirm_layout, LAYOUT_RUYIDIALOGDELETECONFIRMLAYOUT);
    layoutIds.put(R.layout.ruyi_dialog_open_gps, LAYOUT_RUYIDIALOGOPENGPS);
    layoutIds.put(R.layout.ruyi_dialog_progress, LAYOUT_RUYIDIALOGPROGRESS);
    layoutIds.put(R.layout.ruyi_dialog_see_history, LAYOUT_RUYIDIALOGSEEHISTORY);
    layoutIds.put(R.layout.ruyi_dialog_task_back, LAYOUT_RUYIDIALOGTASKBACK);
    layoutIds.put(R.layout.ruyi_fragment_clean, LAYOUT_RUYIFRAGMENTCLEAN);
    layoutIds.put(R.layout.ruyi_fragment_find, LAYOUT_RUYIFRAGMENTFIND);
    layoutIds.put(R.layout.ruyi_fragment_video_clean_inner, LAYOUT_RUYIFRAGMENTVIDEOCLEANINNER);
    layoutIds.put(R.layout.ruyi_fragment_video_clean_layout, LAYOUT_RUYIFRAGMENTVIDEOCLEANLAYOUT);
    layoutIds.put(R.layout.ruyi_fragment_video_detail, LAYOUT_RUYIFRAGMENTVIDEODETAIL);
    layoutIds.put(R.layout.ruyi_fragment_wx_clean_layout, LAYOUT_RUYIFRAGMENTWXCLEANLAYOUT);
    layoutIds.put(R.layout.ruyi_item_anti_virus_result, LAYOUT_RUYIITEMANTIVIRUSRESULT);
    layoutIds.put(R.layout.ruyi_item_dupliate_file_layout, LAYOUT_RUYIITEMDUPLIATEFILELAYOUT);
    layoutIds.put(R.layout.ruyi_item_duplicate_content, LAYOUT_RUYIITEMDUPLICATECONTENT);
    layoutIds.put(R.layout.ruyi_item_duplicate_top_layout, LAYOUT_RUYIITEMDUPLICATETOPLAYOUT);
    layoutIds.put(R.layout.ruyi_item_fm_clean_layout, LAYOUT_RUYIITEMFMCLEANLAYOUT);
    layoutIds.put(R.layout.ruyi_item_fm_file_preview, LAYOUT_RUYIITEMFMFILEPREVIEW);
    layoutIds.put(R.layout.ruyi_item_fm_image_video, LAYOUT_RUYIITEMFMIMAGEVIDEO);
    layoutIds.put(R.layout.ruyi_item_fm_other_file, LAYOUT_RUYIITEMFMOTHERFILE);
    layoutIds.put(R.layout.ruyi_item_network_grade, LAYOUT_RUYIITEMNETWORKGRADE);
    layoutIds.put(R.layout.ruyi_item_tachometer_history_view, LAYOUT_RUYIITEMTACHOMETERHISTORYVIEW);
    layoutIds.put(R.layout.ruyi_layout_safety_info_group_view, LAYOUT_RUYILAYOUTSAFETYINFOGROUPVIEW);
    layoutIds.put(R.layout.ruyi_lock_screen_time_layout, LAYOUT_RUYILOCKSCREENTIMELAYOUT);
    layoutIds.put(R.layout.ruyi_lock_time_item_layout, LAYOUT_RUYILOCKTIMEITEMLAYOUT);
    layoutIds.put(R.layout.ruyi_power_optimize_layout, LAYOUT_RUYIPOWEROPTIMIZELAYOUT);
    layoutIds.put(R.layout.ruyi_tachometer_history_layout, LAYOUT_RUYITACHOMETERHISTORYLAYOUT);
    layoutIds.put(R.layout.ruyi_video_clean_item_layout, LAYOUT_RUYIVIDEOCLEANITEMLAYOUT);
    layoutIds.put(R.layout.ruyi_video_detail_item_layout, LAYOUT_RUYIVIDEODETAILITEMLAYOUT);
    // Entry for number 82. This is the only id getDataBinder(View[]) can turn into a binding; the
    // others give null there.
    layoutIds.put(R.layout.ruyi_widget_wifi_top_fun, LAYOUT_RUYIWIDGETWIFITOPFUN);
    layoutIds.put(R.layout.ruyi_wifi_header, LAYOUT_RUYIWIFIHEADER);
    layoutIds.put(R.layout.ruyi_wx_clean_item_layout, LAYOUT_RUYIWXCLEANITEMLAYOUT);
    // Last entry, number 85. After this block, layoutIds holds 85 keys, one for each LAYOUT_
    // constant.
    layoutIds.put(R.layout.ruyi_wx_clean_scanning_fragment, LAYOUT_RUYIWXCLEANSCANNINGFRAGMENT);
  }

  /**
   * Entry point for a layout inflated into a single root view. It turns the R.layout value into a
   * local number through layoutIds, reads the root view's tag, and then calls one of two switch
   * methods chosen by block of 50. It returns null when the layout is not in layoutIds. It throws
   * when the layout is known but the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so an id that was never put in the static
    // block reaches the final return null instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only known layouts continue. The tag is never read for unknown ones, so a view without a tag
    // for an unknown layout yields null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so whichever switch method runs compares
      // against the same object.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard error, a RuntimeException rather than null.
      // The switch methods need the tag to decide whether the view matches the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 per method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: number 24 gives (24 - 1) / 50 = 0 and goes to the first method; number 63 gives
      // 62 / 50 = 1 and goes to the second. Integer division truncates, so 50 maps to 0 and 51
      // maps to 1.
      if(methodIndex == 0) {
        return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // With the numbers put in the static block capped at 85, the largest index is 84 / 50 = 1.
      // These two branches therefore cover every number in layoutIds.
      if(methodIndex == 1) {
        return getDataBinderForLayouts51To85(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an id missing from layoutIds, or for a methodIndex above 1. The caller gets null
    // and no binding.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Every case compares the tag with one fixed string using
   * String.equals, which returns false for a tag that is not a String. On a match it constructs
   * the binding from component and view; otherwise it throws IllegalArgumentException naming the
   * layout and the tag it got. The method is public, so a direct caller can pass a number outside
   * 1 to 50; such a number matches no label and returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The labels are the LAYOUT_ constants, so the numbers in layoutIds and these labels agree
    // through the constant names. If a case used a literal number instead, changing the constant
    // would route the layout to a different case or to none.
    switch(localizedLayoutId) {
      // Case 1. A matching tag returns a new AccSpeedActivityBinding. The same literal is the
      // sKeys key for this layout, so getLayoutId and this switch agree on the tag.
      case  LAYOUT_RUYIACCSPEEDACTIVITY: {
        if ("layout/ruyi_acc_speed_activity_0".equals(tag)) {
          return new AccSpeedActivityBinding(component, view);
        }
        // A wrong tag throws instead of returning null. The message names the expected layout and
        // appends the received tag through string concatenation, which calls its toString; the tag
        // is known to be non-null by this point.
        throw new IllegalArgumentException("The tag for ruyi_acc_speed_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYAPPEXIT: {
        if ("layout/ruyi_activity_app_exit_0".equals(tag)) {
          return new AppExitActivityBinding(component, view);
        }
        // The exception types differ on purpose of outcome: a missing tag is a RuntimeException
        // raised in getDataBinder, while a present but wrong tag is this IllegalArgumentException.
        // A handler that catches only one type will not see the other.
        throw new IllegalArgumentException("The tag for ruyi_activity_app_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYBATTERYOPTIMIZATION: {
        if ("layout/ruyi_activity_battery_optimization_0".equals(tag)) {
          return new BatteryOptimizationActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_battery_optimization is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYBATTERYOPTIMIZING: {
        if ("layout/ruyi_activity_battery_optimizing_0".equals(tag)) {
          return new BatteryOptimizingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_battery_optimizing is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYDUPPREVIEWFILE: {
        if ("layout/ruyi_activity_dup_preview_file_0".equals(tag)) {
          return new DupPreviewFileActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_dup_preview_file is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYDUPLICATEFILE: {
        if ("layout/ruyi_activity_duplicate_file_0".equals(tag)) {
          return new DuplicateFileActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_duplicate_file is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYFMIMAGEVIDEO: {
        if ("layout/ruyi_activity_fm_image_video_0".equals(tag)) {
          return new FmImageVideoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_fm_image_video is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYFMPREVIEW: {
        if ("layout/ruyi_activity_fm_preview_0".equals(tag)) {
          return new FmPreviewActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_fm_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYOPTRESULT: {
        if ("layout/ruyi_activity_opt_result_0".equals(tag)) {
          return new OptResultActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_opt_result is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYPHONELIGHTENLAYOUT: {
        if ("layout/ruyi_activity_phone_lighten_layout_0".equals(tag)) {
          return new PhoneLightenLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_phone_lighten_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYPHONENUMBERLAYOUT: {
        if ("layout/ruyi_activity_phone_number_layout_0".equals(tag)) {
          return new PhoneNumberLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_phone_number_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYSAFETYOPT: {
        if ("layout/ruyi_activity_safety_opt_0".equals(tag)) {
          return new SafetyOptActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_safety_opt is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYSETTING: {
        if ("layout/ruyi_activity_setting_0".equals(tag)) {
          return new SettingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYSUGGESTCOMMIT: {
        if ("layout/ruyi_activity_suggest_commit_0".equals(tag)) {
          return new SuggestCommitActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_suggest_commit is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYTACHOMETER: {
        if ("layout/ruyi_activity_tachometer_0".equals(tag)) {
          return new TachometerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_tachometer is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYVIDEO: {
        if ("layout/ruyi_activity_video_0".equals(tag)) {
          return new VideoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYWIFIDETAIL: {
        if ("layout/ruyi_activity_wifi_detail_0".equals(tag)) {
          return new WifiDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_wifi_detail is invalid. Received: " + tag);
      }
      // Case 18 constructs MainWifiItemBinding. Routing depends only on the local number and the
      // tag string, not on how the binding class is named.
      case  LAYOUT_RUYIADAPERMAINWIFIITEM: {
        if ("layout/ruyi_adaper_main_wifi_item_0".equals(tag)) {
          return new MainWifiItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_adaper_main_wifi_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIADAPTERPERMISSIONDIALOG: {
        if ("layout/ruyi_adapter_permission_dialog_0".equals(tag)) {
          return new PermissionDialogAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_adapter_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIADAPTERWIFIDETAILITEM: {
        if ("layout/ruyi_adapter_wifi_detail_item_0".equals(tag)) {
          return new WifiDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_adapter_wifi_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYANTIVIRUS: {
        if ("layout/ruyi_app_activity_anti_virus_0".equals(tag)) {
          return new AntiVirusActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_anti_virus is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYASHREMOVAL: {
        if ("layout/ruyi_app_activity_ash_removal_0".equals(tag)) {
          return new AshRemovalActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_ash_removal is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYCAMERATIP: {
        if ("layout/ruyi_app_activity_camera_tip_0".equals(tag)) {
          return new CameraTipActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_camera_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYMAIN: {
        if ("layout/ruyi_app_activity_main_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYNETWORKGRADE: {
        if ("layout/ruyi_app_activity_network_grade_0".equals(tag)) {
          return new NetworkGradeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_network_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYPOWER: {
        if ("layout/ruyi_app_activity_power_0".equals(tag)) {
          return new PowerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_power is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYSCANCAMERA: {
        if ("layout/ruyi_app_activity_scan_camera_0".equals(tag)) {
          return new ScanCameraActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_scan_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYSCANCAMERARESULT: {
        if ("layout/ruyi_app_activity_scan_camera_result_0".equals(tag)) {
          return new ScanCameraResultActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_scan_camera_result is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYSIGNALENHANCEMENT: {
        if ("layout/ruyi_app_activity_signal_enhancement_0".equals(tag)) {
          return new SignalEnhancementActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_signal_enhancement is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYSPLASH: {
        if ("layout/ruyi_app_activity_splash_0".equals(tag)) {
          return new SplashActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPACTIVITYVELOCITY: {
        if ("layout/ruyi_app_activity_velocity_0".equals(tag)) {
          return new VelocityActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_velocity is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPADAPTERCAMERASCANRESULT: {
        if ("layout/ruyi_app_adapter_camera_scan_result_0".equals(tag)) {
          return new CameraScanResultAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_adapter_camera_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPDIALOGPERMISSION: {
        if ("layout/ruyi_app_dialog_permission_0".equals(tag)) {
          return new PermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPDIALOGREQUIREPERMISSION: {
        if ("layout/ruyi_app_dialog_require_permission_0".equals(tag)) {
          return new RequirePermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_dialog_require_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPDIALOGWIFICONNECTINPUT: {
        if ("layout/ruyi_app_dialog_wifi_connect_input_0".equals(tag)) {
          return new WifiConnectInputDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_dialog_wifi_connect_input is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPDIALOGWIFIDISCONNECTED: {
        if ("layout/ruyi_app_dialog_wifi_disconnected_0".equals(tag)) {
          return new WifiDisconnectedDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_dialog_wifi_disconnected is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPFRAGMENTCAMERARESULT: {
        if ("layout/ruyi_app_fragment_camera_result_0".equals(tag)) {
          return new CameraResultFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_fragment_camera_result is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPFRAGMENTMAINWIFI: {
        if ("layout/ruyi_app_fragment_main_wifi_0".equals(tag)) {
          return new MainWifiFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_fragment_main_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPFRAGMENTPOWERSAVE: {
        if ("layout/ruyi_app_fragment_power_save_0".equals(tag)) {
          return new PowerSaveFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_fragment_power_save is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPFRAGMENTSPLASHAD: {
        if ("layout/ruyi_app_fragment_splash_ad_0".equals(tag)) {
          return new SplashAdFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_fragment_splash_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPFRAGMENTSPLASHAGREE: {
        if ("layout/ruyi_app_fragment_splash_agree_0".equals(tag)) {
          return new SplashAgreeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_fragment_splash_agree is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPFRAGMENTVIRUSCLEAN: {
        if ("layout/ruyi_app_fragment_virus_clean_0".equals(tag)) {
          return new VirusCleanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_fragment_virus_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPFRAGMENTVIRUSSCAN: {
        if ("layout/ruyi_app_fragment_virus_scan_0".equals(tag)) {
          return new VirusScanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_fragment_virus_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPFRAGMENTVIRUSSCANRESULT: {
        if ("layout/ruyi_app_fragment_virus_scan_result_0".equals(tag)) {
          return new VirusScanResultFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_fragment_virus_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIAPPLAYOUTCOMMONTITLEBAR: {
        if ("layout/ruyi_app_layout_common_title_bar_0".equals(tag)) {
          return new CommonTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_layout_common_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYICLEANACTIVITY: {
        if ("layout/ruyi_clean_activity_0".equals(tag)) {
          return new CleanActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_clean_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYICLEANLISTGROUP: {
        if ("layout/ruyi_clean_list_group_0".equals(tag)) {
          return new CleanListGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_clean_list_group is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYICLEANLISTITEM: {
        if ("layout/ruyi_clean_list_item_0".equals(tag)) {
          return new CleanListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_clean_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYICLEANLISTITEMCONTAINER: {
        if ("layout/ruyi_clean_list_item_container_0".equals(tag)) {
          return new CleanListItemContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_clean_list_item_container is invalid. Received: " + tag);
      }
      // Case 50, the last number this method handles. Number 51 passed here directly would match
      // no label and fall to the return null below.
      case  LAYOUT_RUYICLEANSCANRESULTFRAGMENT: {
        if ("layout/ruyi_clean_scan_result_fragment_0".equals(tag)) {
          return new CleanScanResultFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_clean_scan_result_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when the number matches no label, because every case either returns or throws.
    // Calls from getDataBinder do not reach it, since they bring only numbers 1 to 50 here and all
    // 50 have cases.
    return null;
  }

  /**
   * Handles local numbers 51 to 85 with the same contract as the first block: match the tag and
   * construct the binding, or throw IllegalArgumentException with the received tag. Numbers below
   * 51 or above 85 match no label and return null.
   */
  public final ViewDataBinding getDataBinderForLayouts51To85(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Case 51, the first number in this block, routed here because (51 - 1) / 50 = 1.
      case  LAYOUT_RUYICLEANSCANNINGFRAGMENT: {
        if ("layout/ruyi_clean_scanning_fragment_0".equals(tag)) {
          return new CleanScanningFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_clean_scanning_fragment is invalid. Received: " + tag);
      }
      // Case 52 constructs DialogBaseBinding. Nothing in this switch depends on the order of the
      // cases, only on each label being a distinct constant.
      case  LAYOUT_RUYIDIALOGBASE: {
        if ("layout/ruyi_dialog_base_0".equals(tag)) {
          return new DialogBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_dialog_base is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIDIALOGCONFIRMSTOP: {
        if ("layout/ruyi_dialog_confirm_stop_0".equals(tag)) {
          return new ConfirmStopDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_dialog_confirm_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIDIALOGDELETECONFIRMLAYOUT: {
        if ("layout/ruyi_dialog_delete_confirm_layout_0".equals(tag)) {
          return new DeleteConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_dialog_delete_confirm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIDIALOGOPENGPS: {
        if ("layout/ruyi_dialog_open_gps_0".equals(tag)) {
          return new OpenGpsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_dialog_open_gps is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIDIALOGPROGRESS: {
        if ("layout/ruyi_dialog_progress_0".equals(tag)) {
          return new ProgressDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIDIALOGSEEHISTORY: {
        if ("layout/ruyi_dialog_see_history_0".equals(tag)) {
          return new SeeHistoryDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_dialog_see_history is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIDIALOGTASKBACK: {
        if ("layout/ruyi_dialog_task_back_0".equals(tag)) {
          return new TaskBackDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_dialog_task_back is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIFRAGMENTCLEAN: {
        if ("layout/ruyi_fragment_clean_0".equals(tag)) {
          return new CleanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_fragment_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIFRAGMENTFIND: {
        if ("layout/ruyi_fragment_find_0".equals(tag)) {
          return new FindFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_fragment_find is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIFRAGMENTVIDEOCLEANINNER: {
        if ("layout/ruyi_fragment_video_clean_inner_0".equals(tag)) {
          return new VideoCleanInnerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_fragment_video_clean_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIFRAGMENTVIDEOCLEANLAYOUT: {
        if ("layout/ruyi_fragment_video_clean_layout_0".equals(tag)) {
          return new VideoCleanLayoutFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_fragment_video_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIFRAGMENTVIDEODETAIL: {
        if ("layout/ruyi_fragment_video_detail_0".equals(tag)) {
          return new VideoDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_fragment_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIFRAGMENTWXCLEANLAYOUT: {
        if ("layout/ruyi_fragment_wx_clean_layout_0".equals(tag)) {
          return new WxCleanLayoutFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_fragment_wx_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIITEMANTIVIRUSRESULT: {
        if ("layout/ruyi_item_anti_virus_result_0".equals(tag)) {
          return new AntiVirusResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_anti_virus_result is invalid. Received: " + tag);
      }
      // Case 66. The tag literal here and the sKeys key are both
      // layout/ruyi_item_dupliate_file_layout_0, and the comparison is exact, so a change to one
      // must be made to the other.
      case  LAYOUT_RUYIITEMDUPLIATEFILELAYOUT: {
        if ("layout/ruyi_item_dupliate_file_layout_0".equals(tag)) {
          return new DuplicateFileLayoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_dupliate_file_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIITEMDUPLICATECONTENT: {
        if ("layout/ruyi_item_duplicate_content_0".equals(tag)) {
          return new DuplicateContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_duplicate_content is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIITEMDUPLICATETOPLAYOUT: {
        if ("layout/ruyi_item_duplicate_top_layout_0".equals(tag)) {
          return new DuplicateTopLayoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_duplicate_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIITEMFMCLEANLAYOUT: {
        if ("layout/ruyi_item_fm_clean_layout_0".equals(tag)) {
          return new FmCleanLayoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_fm_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIITEMFMFILEPREVIEW: {
        if ("layout/ruyi_item_fm_file_preview_0".equals(tag)) {
          return new FmFilePreviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_fm_file_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIITEMFMIMAGEVIDEO: {
        if ("layout/ruyi_item_fm_image_video_0".equals(tag)) {
          return new FmImageVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_fm_image_video is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIITEMFMOTHERFILE: {
        if ("layout/ruyi_item_fm_other_file_0".equals(tag)) {
          return new FmOtherFileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_fm_other_file is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIITEMNETWORKGRADE: {
        if ("layout/ruyi_item_network_grade_0".equals(tag)) {
          return new NetworkGradeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_network_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIITEMTACHOMETERHISTORYVIEW: {
        if ("layout/ruyi_item_tachometer_history_view_0".equals(tag)) {
          return new TachometerHistoryViewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_item_tachometer_history_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYILAYOUTSAFETYINFOGROUPVIEW: {
        if ("layout/ruyi_layout_safety_info_group_view_0".equals(tag)) {
          return new SafetyInfoGroupViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_layout_safety_info_group_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYILOCKSCREENTIMELAYOUT: {
        if ("layout/ruyi_lock_screen_time_layout_0".equals(tag)) {
          return new LockScreenTimeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_lock_screen_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYILOCKTIMEITEMLAYOUT: {
        if ("layout/ruyi_lock_time_item_layout_0".equals(tag)) {
          return new LockTimeItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_lock_time_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIPOWEROPTIMIZELAYOUT: {
        if ("layout/ruyi_power_optimize_layout_0".equals(tag)) {
          return new PowerOptimizeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_power_optimize_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYITACHOMETERHISTORYLAYOUT: {
        if ("layout/ruyi_tachometer_history_layout_0".equals(tag)) {
          return new TachometerHistoryLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_tachometer_history_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIVIDEOCLEANITEMLAYOUT: {
        if ("layout/ruyi_video_clean_item_layout_0".equals(tag)) {
          return new VideoCleanItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_video_clean_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIVIDEODETAILITEMLAYOUT: {
        if ("layout/ruyi_video_detail_item_layout_0".equals(tag)) {
          return new VideoDetailItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_video_detail_item_layout is invalid. Received: " + tag);
      }
      // Case 82 differs from all the others because its binding class takes a View array rather
      // than a single View.
      case  LAYOUT_RUYIWIDGETWIFITOPFUN: {
        if ("layout/ruyi_widget_wifi_top_fun_0".equals(tag)) {
          // Wraps the single root view in a one-element array, so the same constructor serves both
          // this path and getDataBinder(View[]), which passes the caller's array itself.
          return new WifiTopFunWidgetBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for ruyi_widget_wifi_top_fun is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIWIFIHEADER: {
        if ("layout/ruyi_wifi_header_0".equals(tag)) {
          return new WifiHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_wifi_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIWXCLEANITEMLAYOUT: {
        if ("layout/ruyi_wx_clean_item_layout_0".equals(tag)) {
          return new WxCleanItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_wx_clean_item_layout is invalid. Received: " + tag);
      }
      // Case 85, the highest number in layoutIds. It is the last label this switch needs.
      case  LAYOUT_RUYIWXCLEANSCANNINGFRAGMENT: {
        if ("layout/ruyi_wx_clean_scanning_fragment_0".equals(tag)) {
          return new WxCleanScanningFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_wx_clean_scanning_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no label here. With the entries from the static block,
    // getDataBinder sends only 51 to 85 to this method, and all of them have cases.
    return null;
  }

  /**
   * Entry point for a layout whose binding is built from several root views. Only the tag of
   * views[0] is read; the other views are not checked. Only layout number 82 is handled. Any other
   * layout returns null, whether known or not, but a known one whose first view has no tag still
   * throws before the switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view path: 0 means the id is not in layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the match.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A switch with a single case. Numbers other than 82 fall out of it to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_RUYIWIDGETWIFITOPFUN: {
          if ("layout/ruyi_widget_wifi_top_fun_0".equals(tag)) {
            // Hands the caller's array to the constructor as received; nothing here copies or
            // checks its other elements.
            return new WifiTopFunWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for ruyi_widget_wifi_top_fun is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper has no multi-view binding for the id, or the id is not in
    // layoutIds.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout value stored for it in sKeys. It returns 0
   * for a null tag or for one not in the map, the same "unknown" value that layoutIds.get uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag never reaches HashMap.get. It also means a call with null
    // does not trigger initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 85-entry
    // map is therefore built on the first getLayoutId call with a non-null tag, not when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. For example, layout/ruyi_dialog_base_0 returns the
    // R.layout value for ruyi_dialog_base, while layout/unknown_0 gets null from the map and
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the other mappers that sit alongside this one: the data binding library's base
   * adapters mapper and one from com.chad.library. Each call builds a new list with two new
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with its full package name because its simple name is the same as this class's name,
    // and the bare name would refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout map in its own nested class, so the JVM builds it only when
   * getLayoutId first reads sKeys. The switch methods and layoutIds never touch it; they compare
   * against string literals.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 85: HashMap rounds this up to 128 buckets with a resize threshold of 128 × 0.75 =
     * 96, so the 85 puts below fit without rehashing. The map is static and shared by every mapper
     * instance.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Keys are the tag strings the switch methods compare against, and values are R.layout
      // values, the same keys used in layoutIds. Chaining the two gives a tag's local number:
      // layout/ruyi_acc_speed_activity_0 gives the value for ruyi_acc_speed_activity, which
      // layoutIds maps to 1.
      sKeys.put("layout/ruyi_acc_speed_activity_0", R.layout.ruyi_acc_speed_activity);
      sKeys.put("layout/ruyi_activity_app_exit_0", R.layout.ruyi_activity_app_exit);
      sKeys.put("layout/ruyi_activity_battery_optimization_0", R.layout.ruyi_activity_battery_optimization);
      sKeys.put("layout/ruyi_activity_battery_optimizing_0", R.layout.ruyi_activity_battery_optimizing);
      sKeys.put("layout/ruyi_activity_dup_preview_file_0", R.layout.ruyi_activity_dup_preview_file);
      sKeys.put("layout/ruyi_activity_duplicate_file_0", R.layout.ruyi_activity_duplicate_file);
      sKeys.put("layout/ruyi_activity_fm_image_video_0", R.layout.ruyi_activity_fm_image_video);
      sKeys.put("layout/ruyi_activity_fm_preview_0", R.layout.ruyi_activity_fm_preview);
      sKeys.put("layout/ruyi_activity_opt_result_0", R.layout.ruyi_activity_opt_result);
      sKeys.put("layout/ruyi_activity_phone_lighten_layout_0", R.layout.ruyi_activity_phone_lighten_layout);
      sKeys.put("layout/ruyi_activity_phone_number_layout_0", R.layout.ruyi_activity_phone_number_layout);
      sKeys.put("layout/ruyi_activity_safety_opt_0", R.layout.ruyi_activity_safety_opt);
      sKeys.put("layout/ruyi_activity_setting_0", R.layout.ruyi_activity_setting);
      sKeys.put("layout/ruyi_activity_suggest_commit_0", R.layout.ruyi_activity_suggest_commit);
      sKeys.put("layout/ruyi_activity_tachometer_0", R.layout.ruyi_activity_tachometer);
      sKeys.put("layout/ruyi_activity_video_0", R.layout.ruyi_activity_video);
      sKeys.put("layout/ruyi_activity_wifi_detail_0", R.layout.ruyi_activity_wifi_detail);
      sKeys.put("layout/ruyi_adaper_main_wifi_item_0", R.layout.ruyi_adaper_main_wifi_item);
      sKeys.put("layout/ruyi_adapter_permission_dialog_0", R.layout.ruyi_adapter_permission_dialog);
      sKeys.put("layout/ruyi_adapter_wifi_detail_item_0", R.layout.ruyi_adapter_wifi_detail_item);
      sKeys.put("layout/ruyi_app_activity_anti_virus_0", R.layout.ruyi_app_activity_anti_virus);
      sKeys.put("layout/ruyi_app_activity_ash_removal_0", R.layout.ruyi_app_activity_ash_removal);
      sKeys.put("layout/ruyi_app_activity_camera_tip_0", R.layout.ruyi_app_activity_camera_tip);
      sKeys.put("layout/ruyi_app_activity_main_0", R.layout.ruyi_app_activity_main);
      sKeys.put("layout/ruyi_app_activity_network_grade_0", R.layout.ruyi_app_activity_network_grade);
      sKeys.put("layout/ruyi_app_activity_power_0", R.layout.ruyi_app_activity_power);
      sKeys.put("layout/ruyi_app_activity_scan_camera_0", R.layout.ruyi_app_activity_scan_camera);
      sKeys.put("layout/ruyi_app_activity_scan_camera_result_0", R.layout.ruyi_app_activity_scan_camera_result);
      sKeys.put("layout/ruyi_app_activity_signal_enhancement_0", R.layout.ruyi_app_activity_signal_enhancement);
      sKeys.put("layout/ruyi_app_activity_splash_0", R.layout.ruyi_app_activity_splash);
      sKeys.put("layout/ruyi_app_activity_velocity_0", R.layout.ruyi_app_activity_velocity);
      sKeys.put("layout/ruyi_app_adapter_camera_scan_result_0", R.layout.ruyi_app_adapter_camera_scan_result);
      sKeys.put("layout/ruyi_app_dialog_permission_0", R.layout.ruyi_app_dialog_permission);
      sKeys.put("layout/ruyi_app_dialog_require_permission_0", R.layout.ruyi_app_dialog_require_permission);
      sKeys.put("layout/ruyi_app_dialog_wifi_connect_input_0", R.layout.ruyi_app_dialog_wifi_connect_input);
      sKeys.put("layout/ruyi_app_dialog_wifi_disconnected_0", R.layout.ruyi_app_dialog_wifi_disconnected);
      sKeys.put("layout/ruyi_app_fragment_camera_result_0", R.layout.ruyi_app_fragment_camera_result);
      sKeys.put("layout/ruyi_app_fragment_main_wifi_0", R.layout.ruyi_app_fragment_main_wifi);
      sKeys.put("layout/ruyi_app_fragment_power_save_0", R.layout.ruyi_app_fragment_power_save);
      sKeys.put("layout/ruyi_app_fragment_splash_ad_0", R.layout.ruyi_app_fragment_splash_ad);
      sKeys.put("layout/ruyi_app_fragment_splash_agree_0", R.layout.ruyi_app_fragment_splash_agree);
      sKeys.put("layout/ruyi_app_fragment_virus_clean_0", R.layout.ruyi_app_fragment_virus_clean);
      sKeys.put("layout/ruyi_app_fragment_virus_scan_0", R.layout.ruyi_app_fragment_virus_scan);
      sKeys.put("layout/ruyi_app_fragment_virus_scan_result_0", R.layout.ruyi_app_fragment_virus_scan_result);
      sKeys.put("layout/ruyi_app_layout_common_title_bar_0", R.layout.ruyi_app_layout_common_title_bar);
      sKeys.put("layout/ruyi_clean_activity_0", R.layout.ruyi_clean_activity);
      sKeys.put("layout/ruyi_clean_list_group_0", R.layout.ruyi_clean_list_group);
      sKeys.put("layout/ruyi_clean_list_item_0", R.layout.ruyi_clean_list_item);
      sKeys.put("layout/ruyi_clean_list_item_container_0", R.layout.ruyi_clean_list_item_container);
      sKeys.put("layout/ruyi_clean_scan_result_fragment_0", R.layout.ruyi_clean_scan_result_fragment);
      // Entry for the layout numbered 51. A HashMap keeps no order, so the order of these puts
      // does not matter. A duplicate string key would replace the earlier value.
      sKeys.put("layout/ruyi_clean_scanning_fragment_0", R.layout.ruyi_clean_scanning_fragment);
      sKeys.put("layout/ruyi_dialog_base_0", R.layout.ruyi_dialog_base);
      sKeys.put("layout/ruyi_dialog_confirm_stop_0", R.layout.ruyi_dialog_confirm_stop);
      sKeys.put("layout/ruyi_dialog_delete_confirm_layout_0", R.layout.ruyi_dialog_delete_confirm_layout);
      sKeys.put("layout/ruyi_dialog_open_gps_0", R.layout.ruyi_dialog_open_gps);
      sKeys.put("layout/ruyi_dialog_progress_0", R.layout.ruyi_dialog_progress);
      sKeys.put("layout/ruyi_dialog_see_history_0", R.layout.ruyi_dialog_see_history);
      sKeys.put("layout/ruyi_dialog_task_back_0", R.layout.ruyi_dialog_task_back);
      sKeys.put("layout/ruyi_fragment_clean_0", R.layout.ruyi_fragment_clean);
      sKeys.put("layout/ruyi_fragment_find_0", R.layout.ruyi_fragment_find);
      sKeys.put("layout/ruyi_fragment_video_clean_inner_0", R.layout.ruyi_fragment_video_clean_inner);
      sKeys.put("layout/ruyi_fragment_video_clean_layout_0", R.layout.ruyi_fragment_video_clean_layout);
      sKeys.put("layout/ruyi_fragment_video_detail_0", R.layout.ruyi_fragment_video_detail);
      sKeys.put("layout/ruyi_fragment_wx_clean_layout_0", R.layout.ruyi_fragment_wx_clean_layout);
      sKeys.put("layout/ruyi_item_anti_virus_result_0", R.layout.ruyi_item_anti_virus_result);
      sKeys.put("layout/ruyi_item_dupliate_file_layout_0", R.layout.ruyi_item_dupliate_file_layout);
      sKeys.put("layout/ruyi_item_duplicate_content_0", R.layout.ruyi_item_duplicate_content);
      sKeys.put("layout/ruyi_item_duplicate_top_layout_0", R.layout.ruyi_item_duplicate_top_layout);
      sKeys.put("layout/ruyi_item_fm_clean_layout_0", R.layout.ruyi_item_fm_clean_layout);
      sKeys.put("layout/ruyi_item_fm_file_preview_0", R.layout.ruyi_item_fm_file_preview);
      sKeys.put("layout/ruyi_item_fm_image_video_0", R.layout.ruyi_item_fm_image_video);
      sKeys.put("layout/ruyi_item_fm_other_file_0", R.layout.ruyi_item_fm_other_file);
      sKeys.put("layout/ruyi_item_network_grade_0", R.layout.ruyi_item_network_grade);
      sKeys.put("layout/ruyi_item_tachometer_history_view_0", R.layout.ruyi_item_tachometer_history_view);
      sKeys.put("layout/ruyi_layout_safety_info_group_view_0", R.layout.ruyi_layout_safety_info_group_view);
      sKeys.put("layout/ruyi_lock_screen_time_layout_0", R.layout.ruyi_lock_screen_time_layout);
      sKeys.put("layout/ruyi_lock_time_item_layout_0", R.layout.ruyi_lock_time_item_layout);
      sKeys.put("layout/ruyi_power_optimize_layout_0", R.layout.ruyi_power_optimize_layout);
      sKeys.put("layout/ruyi_tachometer_history_layout_0", R.layout.ruyi_tachometer_history_layout);
      sKeys.put("layout/ruyi_video_clean_item_layout_0", R.layout.ruyi_video_clean_item_layout);
      sKeys.put("layout/ruyi_video_detail_item_layout_0", R.layout.ruyi_video_detail_item_layout);
      // Tag for number 82, the only layout whose tag getDataBinder(View[]) accepts.
      sKeys.put("layout/ruyi_widget_wifi_top_fun_0", R.layout.ruyi_widget_wifi_top_fun);
      sKeys.put("layout/ruyi_wifi_header_0", R.layout.ruyi_wifi_header);
      sKeys.put("layout/ruyi_wx_clean_item_layout_0", R.layout.ruyi_wx_clean_item_layout);
      // Last of 85 entries. The map then has one tag for each layoutIds key, and getLayoutId and
      // getDataBinder both rely on that one-to-one match.
      sKeys.put("layout/ruyi_wx_clean_scanning_fragment_0", R.layout.ruyi_wx_clean_scanning_fragment);
    }
  }
}
