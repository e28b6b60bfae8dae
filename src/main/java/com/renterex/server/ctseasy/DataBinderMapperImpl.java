/*
 * Resolves a layout resource id, plus the tag on an inflated root view, into the matching
 * generated ViewDataBinding, as a DataBinderMapper that the data binding runtime consults.
 * getDataBinder looks the resource id up in INTERNAL_LAYOUT_ID_LOOKUP to get a dense local id from
 * 1 to 137. It then checks that the view carries a tag and hands off to one of three switch
 * methods, chosen by which block of 50 the local id falls in; each case accepts only its exact
 * "layout/<name>_0" tag. getLayoutId runs the other way through LayoutTagMap, and
 * convertBrIdToString reads names from BrIdNameMap. All tables are filled once in static
 * initialisers and only read afterwards.
 */
package com.renterex.server.ctseasy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renterex.server.ctseasy.databinding.ActivityAccelerateLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityAntiVirusBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityAppExitAdBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityAshRemovalBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityCompleteBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityDefenseMainBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityDuplicateFileBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityDuplicatePreviewFileBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityFeedbackBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityFirstNetBoostBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityFlowMonitorBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityFmImageVideoBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityFmPreviewBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityFuncPageBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityGarbageCleanBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityHighAccelerateBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityMainBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityNetBoostBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityNetSpeedBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityNewsLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityNotificationCleanBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityNotificationCleaningBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityOneKeyBoostBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityPhoneLightenLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityPowerSaveBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityPrivacyPolicyBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityScanResultBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivitySecurityBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivitySettingBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivitySplashBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityTipBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityVideoBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityWifiChannelOptimizateBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityWifiInfoBindingImpl;
import com.renterex.server.ctseasy.databinding.ActivityWifiManagerBindingImpl;
import com.renterex.server.ctseasy.databinding.CleanExpandItemLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.CleanItemLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogAccountLogoutBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogConfirmStopBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogDefenceStopBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogDeleteConfirmLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogExitLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogFlowUsageBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogImproveSafeBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogImproveSpeedBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogOpenGpsBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogOpenPermBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogPermRepairBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogPermissionAllBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogPolicyGuideAgreeBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogPolicyGuideBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogProgressBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogRequestOpenwifiBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogSelectTimeBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogStoragePermissionBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogUsePermissionBindingImpl;
import com.renterex.server.ctseasy.databinding.DialogWifiConnectBindingImpl;
import com.renterex.server.ctseasy.databinding.FmNewsBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentAdSetupBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentAntiVirusLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentCleanDisplayBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentCpHardwareAccelerationBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentFlowUsageBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentHighlyAccResultBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentMineBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentNewCleanBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentNewCleanUpBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentNotificationCollectBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentNotificationGuideBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentOneKeyResultBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentPowerOptimizeBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentPowerSaveBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentScreenLockerLittleBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentScreenLockerNewBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentScreenLockerSecondBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentSpeedInfoBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentSplashBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentTabCleanBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentUpSpeedBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentVideoCleanInnerBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentVideoCleanLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentVideoDetailBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentVirusCleanLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentVirusResultLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentWifiBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentWifiChannelResultBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentWifiSpeedBindingImpl;
import com.renterex.server.ctseasy.databinding.FragmentWxCleanLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemAdHolderBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemAdLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemAntiVirusResultBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemCleanExpandItemViewBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemCleanLabelBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemCompleteLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemDeepCleanBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemDupliateFileLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemDuplicateContentBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemDuplicateTopLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemFloatingNewsExpansionMultiPicLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemFloatingNewsExpansionNormalLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemFmCleanLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemFmFilePreviewBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemFmImageVideoBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemFmOtherFileBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemHighlyAccelerateBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemHomeLabelBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemPowerSaveBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemScanResultBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemSpeedFunBindingImpl;
import com.renterex.server.ctseasy.databinding.ItemWifi2BindingImpl;
import com.renterex.server.ctseasy.databinding.ItemWifiBindingImpl;
import com.renterex.server.ctseasy.databinding.LayoutNoconnectNopermissionStateBindingImpl;
import com.renterex.server.ctseasy.databinding.LayoutWifiCloseStateBindingImpl;
import com.renterex.server.ctseasy.databinding.LayoutWifiopenStateBindingImpl;
import com.renterex.server.ctseasy.databinding.LockTimeItemLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.NewGuideLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.NewGuideUnconnectLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.TitleWhiteLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.VideoCleanItemLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.VideoDetailItemLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ViewFloatingNewsCollapseLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ViewFloatingNewsExpansionLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ViewFloatingWeatherExpansionLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.ViewFloatingWeatherPackUpLayoutBindingImpl;
import com.renterex.server.ctseasy.databinding.WxCleanItemLayoutBindingImpl;
import com.syrelio.server.ctslink.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids for the layouts this mapper can bind. They run densely from 1 to 137 with no gaps
   * and no repeats, and 0 is never assigned, because INTERNAL_LAYOUT_ID_LOOKUP yields 0 for an
   * unknown resource id and getDataBinder treats 0 as "not a layout of this mapper". The value,
   * not the declaration order, decides which switch method handles a layout: 1 to 50 go to
   * internalGetViewDataBinding0, 51 to 100 to internalGetViewDataBinding1, and 101 to 150 to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYACCELERATELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYANTIVIRUS = 2;

  private static final int LAYOUT_ACTIVITYAPPEXITAD = 3;

  private static final int LAYOUT_ACTIVITYASHREMOVAL = 4;

  private static final int LAYOUT_ACTIVITYCOMPLETE = 5;

  private static final int LAYOUT_ACTIVITYDEFENSEMAIN = 6;

  private static final int LAYOUT_ACTIVITYDUPLICATEFILE = 7;

  private static final int LAYOUT_ACTIVITYDUPLICATEPREVIEWFILE = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYFIRSTNETBOOST = 10;

  private static final int LAYOUT_ACTIVITYFLOWMONITOR = 11;

  private static final int LAYOUT_ACTIVITYFMIMAGEVIDEO = 12;

  private static final int LAYOUT_ACTIVITYFMPREVIEW = 13;

  private static final int LAYOUT_ACTIVITYFUNCPAGE = 14;

  private static final int LAYOUT_ACTIVITYGARBAGECLEAN = 15;

  private static final int LAYOUT_ACTIVITYHIGHACCELERATE = 16;

  /**
   * Worked example for the dispatch: activity_main has local id 17, and (17 - 1) / 50 = 0, so its
   * case must sit in internalGetViewDataBinding0; placed in any other method it would never be
   * reached.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYNETBOOST = 18;

  private static final int LAYOUT_ACTIVITYNETSPEED = 19;

  private static final int LAYOUT_ACTIVITYNEWSLAYOUT = 20;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONCLEAN = 21;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONCLEANING = 22;

  private static final int LAYOUT_ACTIVITYONEKEYBOOST = 23;

  private static final int LAYOUT_ACTIVITYPHONELIGHTENLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYPOWERSAVE = 25;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 26;

  private static final int LAYOUT_ACTIVITYSCANRESULT = 27;

  private static final int LAYOUT_ACTIVITYSECURITY = 28;

  private static final int LAYOUT_ACTIVITYSETTING = 29;

  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  private static final int LAYOUT_ACTIVITYTIP = 31;

  private static final int LAYOUT_ACTIVITYVIDEO = 32;

  private static final int LAYOUT_ACTIVITYWIFICHANNELOPTIMIZATE = 33;

  private static final int LAYOUT_ACTIVITYWIFIINFO = 34;

  private static final int LAYOUT_ACTIVITYWIFIMANAGER = 35;

  /**
   * Ids 36 and 37 are row layouts without an item_ prefix. Up to 125 the ids follow the
   * alphabetical order of the layout names, not their role, which is why these land between the
   * activity range (1 to 35) and the dialog range (38 to 57).
   */
  private static final int LAYOUT_CLEANEXPANDITEMLAYOUT = 36;

  private static final int LAYOUT_CLEANITEMLAYOUT = 37;

  /**
   * Dialog layouts run from 38 to 57 and straddle the first two switch methods: 38 to 50 are
   * matched in internalGetViewDataBinding0, and 51 to 57 in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGACCOUNTLOGOUT = 38;

  private static final int LAYOUT_DIALOGCONFIRMSTOP = 39;

  private static final int LAYOUT_DIALOGDEFENCESTOP = 40;

  private static final int LAYOUT_DIALOGDELETECONFIRMLAYOUT = 41;

  private static final int LAYOUT_DIALOGEXITLAYOUT = 42;

  private static final int LAYOUT_DIALOGFLOWUSAGE = 43;

  private static final int LAYOUT_DIALOGIMPROVESAFE = 44;

  private static final int LAYOUT_DIALOGIMPROVESPEED = 45;

  private static final int LAYOUT_DIALOGOPENGPS = 46;

  private static final int LAYOUT_DIALOGOPENPERM = 47;

  /**
   * Declared before LAYOUT_DIALOGPERMREPAIR but holding the larger value, 49. Only the numbers
   * matter, because every lookup entry and switch case refers to these constants by name. Two
   * constants with the same value inside one switch would not compile, so a renumbering that
   * clashes is caught at build time.
   */
  private static final int LAYOUT_DIALOGPERMISSIONALL = 49;

  private static final int LAYOUT_DIALOGPERMREPAIR = 48;

  /**
   * 50 is the upper edge of the first block: (50 - 1) / 50 = 0 keeps this layout in
   * internalGetViewDataBinding0. The next id, 51, gives 50 / 50 = 1 and moves to the second
   * method.
   */
  private static final int LAYOUT_DIALOGPOLICYGUIDE = 50;

  private static final int LAYOUT_DIALOGPOLICYGUIDEAGREE = 51;

  private static final int LAYOUT_DIALOGPROGRESS = 52;

  private static final int LAYOUT_DIALOGREQUESTOPENWIFI = 53;

  private static final int LAYOUT_DIALOGSELECTTIME = 54;

  private static final int LAYOUT_DIALOGSTORAGEPERMISSION = 55;

  private static final int LAYOUT_DIALOGUSEPERMISSION = 56;

  private static final int LAYOUT_DIALOGWIFICONNECT = 57;

  /**
   * fm_news sits alphabetically between the dialog and fragment ranges; its id 58 is served by the
   * second method, since (58 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FMNEWS = 58;

  private static final int LAYOUT_FRAGMENTADSETUP = 59;

  private static final int LAYOUT_FRAGMENTANTIVIRUSLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTCLEANDISPLAY = 61;

  private static final int LAYOUT_FRAGMENTCPHARDWAREACCELERATION = 62;

  private static final int LAYOUT_FRAGMENTFLOWUSAGE = 63;

  private static final int LAYOUT_FRAGMENTHIGHLYACCRESULT = 64;

  private static final int LAYOUT_FRAGMENTMINE = 65;

  private static final int LAYOUT_FRAGMENTNEWCLEAN = 66;

  private static final int LAYOUT_FRAGMENTNEWCLEANUP = 67;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCOLLECT = 68;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONGUIDE = 69;

  private static final int LAYOUT_FRAGMENTONEKEYRESULT = 70;

  private static final int LAYOUT_FRAGMENTPOWEROPTIMIZE = 71;

  private static final int LAYOUT_FRAGMENTPOWERSAVE = 72;

  private static final int LAYOUT_FRAGMENTSCREENLOCKERLITTLE = 73;

  private static final int LAYOUT_FRAGMENTSCREENLOCKERNEW = 74;

  private static final int LAYOUT_FRAGMENTSCREENLOCKERSECOND = 75;

  private static final int LAYOUT_FRAGMENTSPEEDINFO = 76;

  private static final int LAYOUT_FRAGMENTSPLASH = 77;

  private static final int LAYOUT_FRAGMENTTABCLEAN = 78;

  private static final int LAYOUT_FRAGMENTUPSPEED = 79;

  private static final int LAYOUT_FRAGMENTVIDEOCLEANINNER = 80;

  private static final int LAYOUT_FRAGMENTVIDEOCLEANLAYOUT = 81;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 82;

  private static final int LAYOUT_FRAGMENTVIRUSCLEANLAYOUT = 83;

  private static final int LAYOUT_FRAGMENTVIRUSRESULTLAYOUT = 84;

  private static final int LAYOUT_FRAGMENTWIFI = 85;

  private static final int LAYOUT_FRAGMENTWIFICHANNELRESULT = 86;

  private static final int LAYOUT_FRAGMENTWIFISPEED = 87;

  private static final int LAYOUT_FRAGMENTWXCLEANLAYOUT = 88;

  /**
   * Item layouts start at 89 and continue across a block edge: 89 to 100 are matched in
   * internalGetViewDataBinding1 and 101 onwards in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMADHOLDER = 89;

  private static final int LAYOUT_ITEMADLAYOUT = 90;

  private static final int LAYOUT_ITEMANTIVIRUSRESULT = 91;

  private static final int LAYOUT_ITEMCLEANEXPANDITEMVIEW = 92;

  private static final int LAYOUT_ITEMCLEANLABEL = 93;

  private static final int LAYOUT_ITEMCOMPLETELAYOUT = 94;

  private static final int LAYOUT_ITEMDEEPCLEAN = 95;

  private static final int LAYOUT_ITEMDUPLIATEFILELAYOUT = 96;

  private static final int LAYOUT_ITEMDUPLICATECONTENT = 97;

  private static final int LAYOUT_ITEMDUPLICATETOPLAYOUT = 98;

  private static final int LAYOUT_ITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1. The case for this constant must therefore
   * live in internalGetViewDataBinding1; in another method its resource id would stay mapped but
   * unmatched, and getDataBinder would return null for it.
   */
  private static final int LAYOUT_ITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2, so internalGetViewDataBinding2 holds this case
   * and every later one.
   */
  private static final int LAYOUT_ITEMFMCLEANLAYOUT = 101;

  private static final int LAYOUT_ITEMFMFILEPREVIEW = 102;

  private static final int LAYOUT_ITEMFMIMAGEVIDEO = 103;

  private static final int LAYOUT_ITEMFMOTHERFILE = 104;

  private static final int LAYOUT_ITEMHIGHLYACCELERATE = 105;

  private static final int LAYOUT_ITEMHOMELABEL = 106;

  private static final int LAYOUT_ITEMPOWERSAVE = 107;

  private static final int LAYOUT_ITEMSCANRESULT = 108;

  private static final int LAYOUT_ITEMSPEEDFUN = 109;

  private static final int LAYOUT_ITEMWIFI = 110;

  private static final int LAYOUT_ITEMWIFI2 = 111;

  /**
   * Ids 112 to 125 finish the alphabetical run of layout names. After 125 the numbering continues
   * with layouts added in a different, non-alphabetical order.
   */
  private static final int LAYOUT_LAYOUTNOCONNECTNOPERMISSIONSTATE = 112;

  private static final int LAYOUT_LAYOUTWIFICLOSESTATE = 113;

  private static final int LAYOUT_LAYOUTWIFIOPENSTATE = 114;

  private static final int LAYOUT_LOCKTIMEITEMLAYOUT = 115;

  private static final int LAYOUT_NEWGUIDELAYOUT = 116;

  private static final int LAYOUT_NEWGUIDEUNCONNECTLAYOUT = 117;

  private static final int LAYOUT_TITLEWHITELAYOUT = 118;

  private static final int LAYOUT_VIDEOCLEANITEMLAYOUT = 119;

  private static final int LAYOUT_VIDEODETAILITEMLAYOUT = 120;

  private static final int LAYOUT_VIEWFLOATINGNEWSCOLLAPSELAYOUT = 121;

  private static final int LAYOUT_VIEWFLOATINGNEWSEXPANSIONLAYOUT = 122;

  private static final int LAYOUT_VIEWFLOATINGWEATHEREXPANSIONLAYOUT = 123;

  private static final int LAYOUT_VIEWFLOATINGWEATHERPACKUPLAYOUT = 124;

  private static final int LAYOUT_WXCLEANITEMLAYOUT = 125;

  /**
   * Ids 126 to 137 are layouts whose bindings are built, by fully qualified name, from the
   * databinding package beside the imported R class rather than through the imports above. They
   * share the one numbering with the rest, and all fall in the third block: (126 - 1) / 50 = 2 and
   * (137 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FILELIST = 126;

  private static final int LAYOUT_ACTIVITYFILETYPELIST = 127;

  private static final int LAYOUT_RUYIACTIVITYFILEPREVIEW = 128;

  private static final int LAYOUT_RUYIACTIVITYVIDEOCLEAN = 129;

  private static final int LAYOUT_RUYIAPPACTIVITYANTIVIRUS = 130;

  private static final int LAYOUT_VIDEOCLEAN = 131;

  private static final int LAYOUT_RUYIAPPLAYOUTCOMMONTITLEBAR = 132;

  private static final int LAYOUT_RUYIFRAGMENTGAMETEST = 133;

  private static final int LAYOUT_ACTIVITYNETWORKGRADE = 134;

  private static final int LAYOUT_ITEMGRADE = 135;

  private static final int LAYOUT_RUYIACTIVITYNUMBERLOCATION = 136;

  /**
   * 137 is the highest local id. Ids up to 150 could still be appended to
   * internalGetViewDataBinding2. Id 151 would give (151 - 1) / 50 = 3, which the switch in
   * getDataBinder has no case for, so the call would fall through and return null.
   */
  private static final int LAYOUT_ACTIVITYVELOCITY = 137;

  /**
   * Maps an Android layout resource id (an R.layout value) to a local id above. SparseIntArray.get
   * returns 0 for a missing key, which is why the local ids start at 1. The argument 125 is only
   * an initial capacity; the static block puts 137 entries and the array grows as needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    // One entry per bindable layout. A layout missing here yields 0 in getDataBinder and therefore
    // a null binding, even if its switch case and its LayoutTagMap entry exist. Putting the same
    // resource id twice keeps only the last local id stored for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accelerate_layout, LAYOUT_ACTIVITYACCELERATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anti_virus, LAYOUT_ACTIVITYANTIVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_exit_ad, LAYOUT_ACTIVITYAPPEXITAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ash_removal, LAYOUT_ACTIVITYASHREMOVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete, LAYOUT_ACTIVITYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_defense_main, LAYOUT_ACTIVITYDEFENSEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duplicate_file, LAYOUT_ACTIVITYDUPLICATEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duplicate_preview_file, LAYOUT_ACTIVITYDUPLICATEPREVIEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_net_boost, LAYOUT_ACTIVITYFIRSTNETBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flow_monitor, LAYOUT_ACTIVITYFLOWMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fm_image_video, LAYOUT_ACTIVITYFMIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fm_preview, LAYOUT_ACTIVITYFMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_func_page, LAYOUT_ACTIVITYFUNCPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_garbage_clean, LAYOUT_ACTIVITYGARBAGECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_high_accelerate, LAYOUT_ACTIVITYHIGHACCELERATE);
    // Together with its case in the first switch method and its LayoutTagMap key, this entry is
    // one of the three places a layout has to appear for it to be bound both ways.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_boost, LAYOUT_ACTIVITYNETBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_speed, LAYOUT_ACTIVITYNETSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_layout, LAYOUT_ACTIVITYNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_clean, LAYOUT_ACTIVITYNOTIFICATIONCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_cleaning, LAYOUT_ACTIVITYNOTIFICATIONCLEANING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_key_boost, LAYOUT_ACTIVITYONEKEYBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_lighten_layout, LAYOUT_ACTIVITYPHONELIGHTENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_save, LAYOUT_ACTIVITYPOWERSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security, LAYOUT_ACTIVITYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tip, LAYOUT_ACTIVITYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_channel_optimizate, LAYOUT_ACTIVITYWIFICHANNELOPTIMIZATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_info, LAYOUT_ACTIVITYWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_manager, LAYOUT_ACTIVITYWIFIMANAGER);
    // Row layouts are mapped exactly like screens and dialogs; nothing in the lookup distinguishes
    // roles, only the resource id to local id pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clean_expand_item_layout, LAYOUT_CLEANEXPANDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clean_item_layout, LAYOUT_CLEANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_logout, LAYOUT_DIALOGACCOUNTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_stop, LAYOUT_DIALOGCONFIRMSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_defence_stop, LAYOUT_DIALOGDEFENCESTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_confirm_layout, LAYOUT_DIALOGDELETECONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_layout, LAYOUT_DIALOGEXITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_flow_usage, LAYOUT_DIALOGFLOWUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_improve_safe, LAYOUT_DIALOGIMPROVESAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_improve_speed, LAYOUT_DIALOGIMPROVESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_gps, LAYOUT_DIALOGOPENGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_perm, LAYOUT_DIALOGOPENPERM);
    // The entries for ids 127 to 137 are inserted here, between dialog_open_perm and
    // dialog_perm_repair, and file_list (126) comes last. Insertion order has no effect on
    // lookups, since a SparseIntArray keeps its keys sorted; only the key-to-value pairs matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_type_list, LAYOUT_ACTIVITYFILETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ruyi_activity_file_preview, LAYOUT_RUYIACTIVITYFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ruyi_activity_video_clean, LAYOUT_RUYIACTIVITYVIDEOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ruyi_app_activity_anti_virus, LAYOUT_RUYIAPPACTIVITYANTIVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_clean, LAYOUT_VIDEOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ruyi_app_layout_common_title_bar, LAYOUT_RUYIAPPLAYOUTCOMMONTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ruyi_fragment_game_test, LAYOUT_RUYIFRAGMENTGAMETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_grade, LAYOUT_ACTIVITYNETWORKGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade, LAYOUT_ITEMGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ruyi_activity_number_location, LAYOUT_RUYIACTIVITYNUMBERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_velocity, LAYOUT_ACTIVITYVELOCITY);
    // dialog_perm_repair gets 48 and dialog_permission_all gets 49, following the constants'
    // values rather than the order in which they are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_perm_repair, LAYOUT_DIALOGPERMREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_all, LAYOUT_DIALOGPERMISSIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_policy_guide, LAYOUT_DIALOGPOLICYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_policy_guide_agree, LAYOUT_DIALOGPOLICYGUIDEAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_openwifi, LAYOUT_DIALOGREQUESTOPENWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_time, LAYOUT_DIALOGSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_storage_permission, LAYOUT_DIALOGSTORAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_permission, LAYOUT_DIALOGUSEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_connect, LAYOUT_DIALOGWIFICONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_news, LAYOUT_FMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_setup, LAYOUT_FRAGMENTADSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anti_virus_layout, LAYOUT_FRAGMENTANTIVIRUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clean_display, LAYOUT_FRAGMENTCLEANDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cp_hardware_acceleration, LAYOUT_FRAGMENTCPHARDWAREACCELERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flow_usage, LAYOUT_FRAGMENTFLOWUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_highly_acc_result, LAYOUT_FRAGMENTHIGHLYACCRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_clean, LAYOUT_FRAGMENTNEWCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_clean_up, LAYOUT_FRAGMENTNEWCLEANUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_collect, LAYOUT_FRAGMENTNOTIFICATIONCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_guide, LAYOUT_FRAGMENTNOTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_key_result, LAYOUT_FRAGMENTONEKEYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_optimize, LAYOUT_FRAGMENTPOWEROPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_save, LAYOUT_FRAGMENTPOWERSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_locker_little, LAYOUT_FRAGMENTSCREENLOCKERLITTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_locker_new, LAYOUT_FRAGMENTSCREENLOCKERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_locker_second, LAYOUT_FRAGMENTSCREENLOCKERSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_info, LAYOUT_FRAGMENTSPEEDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_clean, LAYOUT_FRAGMENTTABCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_up_speed, LAYOUT_FRAGMENTUPSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_clean_inner, LAYOUT_FRAGMENTVIDEOCLEANINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_clean_layout, LAYOUT_FRAGMENTVIDEOCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virus_clean_layout, LAYOUT_FRAGMENTVIRUSCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virus_result_layout, LAYOUT_FRAGMENTVIRUSRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi, LAYOUT_FRAGMENTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_channel_result, LAYOUT_FRAGMENTWIFICHANNELRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_speed, LAYOUT_FRAGMENTWIFISPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wx_clean_layout, LAYOUT_FRAGMENTWXCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_holder, LAYOUT_ITEMADHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_layout, LAYOUT_ITEMADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anti_virus_result, LAYOUT_ITEMANTIVIRUSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_expand_item_view, LAYOUT_ITEMCLEANEXPANDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_label, LAYOUT_ITEMCLEANLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complete_layout, LAYOUT_ITEMCOMPLETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deep_clean, LAYOUT_ITEMDEEPCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dupliate_file_layout, LAYOUT_ITEMDUPLIATEFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duplicate_content, LAYOUT_ITEMDUPLICATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duplicate_top_layout, LAYOUT_ITEMDUPLICATETOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_floating_news_expansion_multi_pic_layout, LAYOUT_ITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_floating_news_expansion_normal_layout, LAYOUT_ITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fm_clean_layout, LAYOUT_ITEMFMCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fm_file_preview, LAYOUT_ITEMFMFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fm_image_video, LAYOUT_ITEMFMIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fm_other_file, LAYOUT_ITEMFMOTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_highly_accelerate, LAYOUT_ITEMHIGHLYACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_label, LAYOUT_ITEMHOMELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_save, LAYOUT_ITEMPOWERSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_result, LAYOUT_ITEMSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed_fun, LAYOUT_ITEMSPEEDFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi2, LAYOUT_ITEMWIFI2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_noconnect_nopermission_state, LAYOUT_LAYOUTNOCONNECTNOPERMISSIONSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_close_state, LAYOUT_LAYOUTWIFICLOSESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifiopen_state, LAYOUT_LAYOUTWIFIOPENSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_time_item_layout, LAYOUT_LOCKTIMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_guide_layout, LAYOUT_NEWGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_guide_unconnect_layout, LAYOUT_NEWGUIDEUNCONNECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_white_layout, LAYOUT_TITLEWHITELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_clean_item_layout, LAYOUT_VIDEOCLEANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_item_layout, LAYOUT_VIDEODETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_floating_news_collapse_layout, LAYOUT_VIEWFLOATINGNEWSCOLLAPSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_floating_news_expansion_layout, LAYOUT_VIEWFLOATINGNEWSEXPANSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_floating_weather_expansion_layout, LAYOUT_VIEWFLOATINGWEATHEREXPANSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_floating_weather_pack_up_layout, LAYOUT_VIEWFLOATINGWEATHERPACKUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wx_clean_item_layout, LAYOUT_WXCLEANITEMLAYOUT);
    // file_list maps to 126, the first of the ids whose binding classes come from the other
    // databinding package.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_list, LAYOUT_FILELIST);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is first turned into a
   * local id; 0, meaning the layout is not listed, skips every check and returns null. For a
   * listed layout the root view must carry a tag, which the chosen switch method then compares
   * with the layout's expected string before constructing the binding class for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resolved before the tag is read, so views from unlisted layouts are never asked for a tag
    // and never cause an exception here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the switch method compares exactly the object
      // found here.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view of a listed layout throws a plain RuntimeException. A wrong tag instead
        // reaches a switch case and throws IllegalArgumentException, so a caller catching only the
        // narrower type sees the first case escape.
        throw new RuntimeException("view must have a tag");
      }
      // The cases are split over three methods of 50 layouts each; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only indices 0 to 2 have a case. With local ids limited to 1 to 137 the index is at most
      // 2, so the switch can fall through only if an id above 150 were added.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also the result for any resource id absent from INTERNAL_LAYOUT_ID_LOOKUP, including layouts
    // from other modules that this table does not list.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for a missing key; the Integer is unboxed only after the null test,
    // so an unknown tag cannot cause a NullPointerException.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNameMap.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the databinding-adapters mapper: the app's other modules bind no layouts of their own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package because the class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50. Every case has one pattern: if the tag equals the layout's
   * "layout/<name>_0" string, a new binding is built from the component and the view; otherwise an
   * IllegalArgumentException names the received tag. The constant string is the receiver of
   * equals, so a tag that is not a String simply fails the match instead of throwing
   * ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    // Every constant from 1 to 50 has a case here, so a listed layout whose id falls in this block
    // never reaches the final return null; it either gets a binding or an exception.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYACCELERATELAYOUT: {
        // Only the "_0" form of the tag is accepted. A view whose tag names this layout with any
        // other suffix, or names a different layout, is rejected rather than bound with this
        // class.
        if ("layout/activity_accelerate_layout_0".equals(tag)) {
          return new ActivityAccelerateLayoutBindingImpl(component, view);
        }
        // String concatenation calls toString on the received tag, so the message shows whatever
        // object was stored as the view's tag.
        throw new IllegalArgumentException("The tag for activity_accelerate_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANTIVIRUS: {
        if ("layout/activity_anti_virus_0".equals(tag)) {
          return new ActivityAntiVirusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anti_virus is invalid. Received: " + tag);
      }
      // A new binding object is created on every matching call; nothing is cached, so binding the
      // same view twice yields two distinct objects.
      case  LAYOUT_ACTIVITYAPPEXITAD: {
        if ("layout/activity_app_exit_ad_0".equals(tag)) {
          return new ActivityAppExitAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_exit_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASHREMOVAL: {
        if ("layout/activity_ash_removal_0".equals(tag)) {
          return new ActivityAshRemovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ash_removal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETE: {
        if ("layout/activity_complete_0".equals(tag)) {
          return new ActivityCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEFENSEMAIN: {
        if ("layout/activity_defense_main_0".equals(tag)) {
          return new ActivityDefenseMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_defense_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUPLICATEFILE: {
        if ("layout/activity_duplicate_file_0".equals(tag)) {
          return new ActivityDuplicateFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_duplicate_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUPLICATEPREVIEWFILE: {
        if ("layout/activity_duplicate_preview_file_0".equals(tag)) {
          return new ActivityDuplicatePreviewFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_duplicate_preview_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // activity_first_net_boost (10) and activity_net_boost (18) are separate cases. Because
      // equals compares whole strings, neither accepts the other's tag although one name contains
      // the other.
      case  LAYOUT_ACTIVITYFIRSTNETBOOST: {
        if ("layout/activity_first_net_boost_0".equals(tag)) {
          return new ActivityFirstNetBoostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_net_boost is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOWMONITOR: {
        if ("layout/activity_flow_monitor_0".equals(tag)) {
          return new ActivityFlowMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFMIMAGEVIDEO: {
        if ("layout/activity_fm_image_video_0".equals(tag)) {
          return new ActivityFmImageVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fm_image_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFMPREVIEW: {
        if ("layout/activity_fm_preview_0".equals(tag)) {
          return new ActivityFmPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fm_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNCPAGE: {
        if ("layout/activity_func_page_0".equals(tag)) {
          return new ActivityFuncPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_func_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGARBAGECLEAN: {
        if ("layout/activity_garbage_clean_0".equals(tag)) {
          return new ActivityGarbageCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_garbage_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHIGHACCELERATE: {
        if ("layout/activity_high_accelerate_0".equals(tag)) {
          return new ActivityHighAccelerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_high_accelerate is invalid. Received: " + tag);
      }
      // Full trace: R.layout.activity_main maps to 17 in INTERNAL_LAYOUT_ID_LOOKUP, (17 - 1) / 50
      // = 0 selects this method, and with the tag "layout/activity_main_0" the result is a new
      // ActivityMainBindingImpl. With the tag "layout/activity_main_1" this case throws instead.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETBOOST: {
        if ("layout/activity_net_boost_0".equals(tag)) {
          return new ActivityNetBoostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_boost is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETSPEED: {
        if ("layout/activity_net_speed_0".equals(tag)) {
          return new ActivityNetSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSLAYOUT: {
        if ("layout/activity_news_layout_0".equals(tag)) {
          return new ActivityNewsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONCLEAN: {
        if ("layout/activity_notification_clean_0".equals(tag)) {
          return new ActivityNotificationCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_clean is invalid. Received: " + tag);
      }
      // activity_notification_cleaning (22) and activity_notification_clean (21) differ only by a
      // suffix; "layout/activity_notification_clean_0" never equals this case's string, so each
      // view reaches only its own binding class.
      case  LAYOUT_ACTIVITYNOTIFICATIONCLEANING: {
        if ("layout/activity_notification_cleaning_0".equals(tag)) {
          return new ActivityNotificationCleaningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_cleaning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEKEYBOOST: {
        if ("layout/activity_one_key_boost_0".equals(tag)) {
          return new ActivityOneKeyBoostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_key_boost is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONELIGHTENLAYOUT: {
        if ("layout/activity_phone_lighten_layout_0".equals(tag)) {
          return new ActivityPhoneLightenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_lighten_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERSAVE: {
        if ("layout/activity_power_save_0".equals(tag)) {
          return new ActivityPowerSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_save is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANRESULT: {
        if ("layout/activity_scan_result_0".equals(tag)) {
          return new ActivityScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECURITY: {
        if ("layout/activity_security_0".equals(tag)) {
          return new ActivitySecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIP: {
        if ("layout/activity_tip_0".equals(tag)) {
          return new ActivityTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFICHANNELOPTIMIZATE: {
        if ("layout/activity_wifi_channel_optimizate_0".equals(tag)) {
          return new ActivityWifiChannelOptimizateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_channel_optimizate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFIINFO: {
        if ("layout/activity_wifi_info_0".equals(tag)) {
          return new ActivityWifiInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFIMANAGER: {
        if ("layout/activity_wifi_manager_0".equals(tag)) {
          return new ActivityWifiManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_manager is invalid. Received: " + tag);
      }
      // Row and dialog layouts use the same tag rule as screens; the switch makes no distinction
      // by role, only by local id.
      case  LAYOUT_CLEANEXPANDITEMLAYOUT: {
        if ("layout/clean_expand_item_layout_0".equals(tag)) {
          return new CleanExpandItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clean_expand_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLEANITEMLAYOUT: {
        if ("layout/clean_item_layout_0".equals(tag)) {
          return new CleanItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clean_item_layout is invalid. Received: " + tag);
      }
      // First dialog case, id 38; dialogs up to id 50 follow in this method and the rest continue
      // in the next one.
      case  LAYOUT_DIALOGACCOUNTLOGOUT: {
        if ("layout/dialog_account_logout_0".equals(tag)) {
          return new DialogAccountLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMSTOP: {
        if ("layout/dialog_confirm_stop_0".equals(tag)) {
          return new DialogConfirmStopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEFENCESTOP: {
        if ("layout/dialog_defence_stop_0".equals(tag)) {
          return new DialogDefenceStopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_defence_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETECONFIRMLAYOUT: {
        if ("layout/dialog_delete_confirm_layout_0".equals(tag)) {
          return new DialogDeleteConfirmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_confirm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITLAYOUT: {
        if ("layout/dialog_exit_layout_0".equals(tag)) {
          return new DialogExitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFLOWUSAGE: {
        if ("layout/dialog_flow_usage_0".equals(tag)) {
          return new DialogFlowUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_flow_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMPROVESAFE: {
        if ("layout/dialog_improve_safe_0".equals(tag)) {
          return new DialogImproveSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_improve_safe is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMPROVESPEED: {
        if ("layout/dialog_improve_speed_0".equals(tag)) {
          return new DialogImproveSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_improve_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENGPS: {
        if ("layout/dialog_open_gps_0".equals(tag)) {
          return new DialogOpenGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_gps is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENPERM: {
        if ("layout/dialog_open_perm_0".equals(tag)) {
          return new DialogOpenPermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_perm is invalid. Received: " + tag);
      }
      // The case for 48 precedes the case for 49 here, following the values; the order of cases in
      // a switch does not change which one matches.
      case  LAYOUT_DIALOGPERMREPAIR: {
        if ("layout/dialog_perm_repair_0".equals(tag)) {
          return new DialogPermRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_perm_repair is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONALL: {
        if ("layout/dialog_permission_all_0".equals(tag)) {
          return new DialogPermissionAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_all is invalid. Received: " + tag);
      }
      // Last case of the first method; 50 is the highest id for which (id - 1) / 50 is 0.
      case  LAYOUT_DIALOGPOLICYGUIDE: {
        if ("layout/dialog_policy_guide_0".equals(tag)) {
          return new DialogPolicyGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_policy_guide is invalid. Received: " + tag);
      }
    }
    // Unreachable for the current ids, since each of 1 to 50 has a case above.
    return null;
  }

  /**
   * Handles local ids 51 to 100 with the same tag-check-then-construct pattern. Splitting the
   * cases across methods keeps each method's size bounded, as a JVM method is limited to 64 KB of
   * bytecode. Because the method is chosen only by arithmetic on the id, a case placed in the
   * wrong method would never run.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_DIALOGPOLICYGUIDEAGREE: {
        if ("layout/dialog_policy_guide_agree_0".equals(tag)) {
          return new DialogPolicyGuideAgreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_policy_guide_agree is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTOPENWIFI: {
        if ("layout/dialog_request_openwifi_0".equals(tag)) {
          return new DialogRequestOpenwifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_openwifi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTTIME: {
        if ("layout/dialog_select_time_0".equals(tag)) {
          return new DialogSelectTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTORAGEPERMISSION: {
        if ("layout/dialog_storage_permission_0".equals(tag)) {
          return new DialogStoragePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_storage_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSEPERMISSION: {
        if ("layout/dialog_use_permission_0".equals(tag)) {
          return new DialogUsePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIFICONNECT: {
        if ("layout/dialog_wifi_connect_0".equals(tag)) {
          return new DialogWifiConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi_connect is invalid. Received: " + tag);
      }
      // fm_news has no activity_, fragment_ or item_ prefix, but its tag still follows the
      // "layout/<name>_0" rule used throughout this class.
      case  LAYOUT_FMNEWS: {
        if ("layout/fm_news_0".equals(tag)) {
          return new FmNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADSETUP: {
        if ("layout/fragment_ad_setup_0".equals(tag)) {
          return new FragmentAdSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ad_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANTIVIRUSLAYOUT: {
        if ("layout/fragment_anti_virus_layout_0".equals(tag)) {
          return new FragmentAntiVirusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anti_virus_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLEANDISPLAY: {
        if ("layout/fragment_clean_display_0".equals(tag)) {
          return new FragmentCleanDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clean_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCPHARDWAREACCELERATION: {
        if ("layout/fragment_cp_hardware_acceleration_0".equals(tag)) {
          return new FragmentCpHardwareAccelerationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cp_hardware_acceleration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOWUSAGE: {
        if ("layout/fragment_flow_usage_0".equals(tag)) {
          return new FragmentFlowUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flow_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHIGHLYACCRESULT: {
        if ("layout/fragment_highly_acc_result_0".equals(tag)) {
          return new FragmentHighlyAccResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_highly_acc_result is invalid. Received: " + tag);
      }
      // The component argument is handed to the binding constructor unchanged; this class does no
      // null check on it.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWCLEAN: {
        if ("layout/fragment_new_clean_0".equals(tag)) {
          return new FragmentNewCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWCLEANUP: {
        if ("layout/fragment_new_clean_up_0".equals(tag)) {
          return new FragmentNewCleanUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_clean_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONCOLLECT: {
        if ("layout/fragment_notification_collect_0".equals(tag)) {
          return new FragmentNotificationCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONGUIDE: {
        if ("layout/fragment_notification_guide_0".equals(tag)) {
          return new FragmentNotificationGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONEKEYRESULT: {
        if ("layout/fragment_one_key_result_0".equals(tag)) {
          return new FragmentOneKeyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_key_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOWEROPTIMIZE: {
        if ("layout/fragment_power_optimize_0".equals(tag)) {
          return new FragmentPowerOptimizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_power_optimize is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOWERSAVE: {
        if ("layout/fragment_power_save_0".equals(tag)) {
          return new FragmentPowerSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_power_save is invalid. Received: " + tag);
      }
      // The three screen-locker fragments, little, new and second, have ids 73 to 75 and separate
      // binding classes; which one is built depends only on the caller's layout resource id.
      case  LAYOUT_FRAGMENTSCREENLOCKERLITTLE: {
        if ("layout/fragment_screen_locker_little_0".equals(tag)) {
          return new FragmentScreenLockerLittleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screen_locker_little is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCREENLOCKERNEW: {
        if ("layout/fragment_screen_locker_new_0".equals(tag)) {
          return new FragmentScreenLockerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screen_locker_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCREENLOCKERSECOND: {
        if ("layout/fragment_screen_locker_second_0".equals(tag)) {
          return new FragmentScreenLockerSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screen_locker_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEEDINFO: {
        if ("layout/fragment_speed_info_0".equals(tag)) {
          return new FragmentSpeedInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speed_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABCLEAN: {
        if ("layout/fragment_tab_clean_0".equals(tag)) {
          return new FragmentTabCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPSPEED: {
        if ("layout/fragment_up_speed_0".equals(tag)) {
          return new FragmentUpSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_speed is invalid. Received: " + tag);
      }
      // fragment_video_clean_inner (80) and fragment_video_clean_layout (81) differ in both local
      // id and tag, so a view inflated from one can never be bound as the other.
      case  LAYOUT_FRAGMENTVIDEOCLEANINNER: {
        if ("layout/fragment_video_clean_inner_0".equals(tag)) {
          return new FragmentVideoCleanInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_clean_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCLEANLAYOUT: {
        if ("layout/fragment_video_clean_layout_0".equals(tag)) {
          return new FragmentVideoCleanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODETAIL: {
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new FragmentVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIRUSCLEANLAYOUT: {
        if ("layout/fragment_virus_clean_layout_0".equals(tag)) {
          return new FragmentVirusCleanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virus_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIRUSRESULTLAYOUT: {
        if ("layout/fragment_virus_result_layout_0".equals(tag)) {
          return new FragmentVirusResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virus_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFI: {
        if ("layout/fragment_wifi_0".equals(tag)) {
          return new FragmentWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFICHANNELRESULT: {
        if ("layout/fragment_wifi_channel_result_0".equals(tag)) {
          return new FragmentWifiChannelResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_channel_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFISPEED: {
        if ("layout/fragment_wifi_speed_0".equals(tag)) {
          return new FragmentWifiSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWXCLEANLAYOUT: {
        if ("layout/fragment_wx_clean_layout_0".equals(tag)) {
          return new FragmentWxCleanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_clean_layout is invalid. Received: " + tag);
      }
      // Each call builds its own binding, so a row layout inflated many times gets one binding per
      // root view.
      case  LAYOUT_ITEMADHOLDER: {
        if ("layout/item_ad_holder_0".equals(tag)) {
          return new ItemAdHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADLAYOUT: {
        if ("layout/item_ad_layout_0".equals(tag)) {
          return new ItemAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANTIVIRUSRESULT: {
        if ("layout/item_anti_virus_result_0".equals(tag)) {
          return new ItemAntiVirusResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anti_virus_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEANEXPANDITEMVIEW: {
        if ("layout/item_clean_expand_item_view_0".equals(tag)) {
          return new ItemCleanExpandItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clean_expand_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEANLABEL: {
        if ("layout/item_clean_label_0".equals(tag)) {
          return new ItemCleanLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clean_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLETELAYOUT: {
        if ("layout/item_complete_layout_0".equals(tag)) {
          return new ItemCompleteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complete_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEEPCLEAN: {
        if ("layout/item_deep_clean_0".equals(tag)) {
          return new ItemDeepCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deep_clean is invalid. Received: " + tag);
      }
      // The name item_dupliate_file_layout is used as spelt in the resource id, the tag string and
      // the class name; all three must match for this case to be reached and succeed.
      case  LAYOUT_ITEMDUPLIATEFILELAYOUT: {
        if ("layout/item_dupliate_file_layout_0".equals(tag)) {
          return new ItemDupliateFileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dupliate_file_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUPLICATECONTENT: {
        if ("layout/item_duplicate_content_0".equals(tag)) {
          return new ItemDuplicateContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_duplicate_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUPLICATETOPLAYOUT: {
        if ("layout/item_duplicate_top_layout_0".equals(tag)) {
          return new ItemDuplicateTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_duplicate_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT: {
        if ("layout/item_floating_news_expansion_multi_pic_layout_0".equals(tag)) {
          return new ItemFloatingNewsExpansionMultiPicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_floating_news_expansion_multi_pic_layout is invalid. Received: " + tag);
      }
      // 100 closes the second block: (100 - 1) / 50 = 1 keeps this case in
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT: {
        if ("layout/item_floating_news_expansion_normal_layout_0".equals(tag)) {
          return new ItemFloatingNewsExpansionNormalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_floating_news_expansion_normal_layout is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case above, so a listed layout in this block never gets null
    // from here.
    return null;
  }

  /**
   * Handles local ids 101 to 137, the only block that is not full: ids 138 to 150 could be added
   * here before the index computed in getDataBinder would reach 3.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the third block: (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMFMCLEANLAYOUT: {
        if ("layout/item_fm_clean_layout_0".equals(tag)) {
          return new ItemFmCleanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_clean_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFMFILEPREVIEW: {
        if ("layout/item_fm_file_preview_0".equals(tag)) {
          return new ItemFmFilePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_file_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFMIMAGEVIDEO: {
        if ("layout/item_fm_image_video_0".equals(tag)) {
          return new ItemFmImageVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_image_video is invalid. Received: " + tag);
      }
      // The item_fm_ rows (101 to 104) all sit at the start of this block and each has its own
      // binding class and tag.
      case  LAYOUT_ITEMFMOTHERFILE: {
        if ("layout/item_fm_other_file_0".equals(tag)) {
          return new ItemFmOtherFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_other_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHIGHLYACCELERATE: {
        if ("layout/item_highly_accelerate_0".equals(tag)) {
          return new ItemHighlyAccelerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_highly_accelerate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELABEL: {
        if ("layout/item_home_label_0".equals(tag)) {
          return new ItemHomeLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOWERSAVE: {
        if ("layout/item_power_save_0".equals(tag)) {
          return new ItemPowerSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_save is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANRESULT: {
        if ("layout/item_scan_result_0".equals(tag)) {
          return new ItemScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPEEDFUN: {
        if ("layout/item_speed_fun_0".equals(tag)) {
          return new ItemSpeedFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_speed_fun is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIFI: {
        if ("layout/item_wifi_0".equals(tag)) {
          return new ItemWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
      }
      // item_wifi2 (111) and item_wifi (110) are separate layouts with separate tags; the digit
      // belongs to the layout name and is distinct from the "_0" suffix.
      case  LAYOUT_ITEMWIFI2: {
        if ("layout/item_wifi2_0".equals(tag)) {
          return new ItemWifi2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOCONNECTNOPERMISSIONSTATE: {
        if ("layout/layout_noconnect_nopermission_state_0".equals(tag)) {
          return new LayoutNoconnectNopermissionStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_noconnect_nopermission_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIFICLOSESTATE: {
        if ("layout/layout_wifi_close_state_0".equals(tag)) {
          return new LayoutWifiCloseStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wifi_close_state is invalid. Received: " + tag);
      }
      // The tag spells the name as in the resource id, layout_wifiopen_state;
      // "layout/layout_wifi_open_state_0" would be rejected here.
      case  LAYOUT_LAYOUTWIFIOPENSTATE: {
        if ("layout/layout_wifiopen_state_0".equals(tag)) {
          return new LayoutWifiopenStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wifiopen_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKTIMEITEMLAYOUT: {
        if ("layout/lock_time_item_layout_0".equals(tag)) {
          return new LockTimeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lock_time_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWGUIDELAYOUT: {
        if ("layout/new_guide_layout_0".equals(tag)) {
          return new NewGuideLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_guide_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWGUIDEUNCONNECTLAYOUT: {
        if ("layout/new_guide_unconnect_layout_0".equals(tag)) {
          return new NewGuideUnconnectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_guide_unconnect_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEWHITELAYOUT: {
        if ("layout/title_white_layout_0".equals(tag)) {
          return new TitleWhiteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_white_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOCLEANITEMLAYOUT: {
        if ("layout/video_clean_item_layout_0".equals(tag)) {
          return new VideoCleanItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_clean_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEODETAILITEMLAYOUT: {
        if ("layout/video_detail_item_layout_0".equals(tag)) {
          return new VideoDetailItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_detail_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFLOATINGNEWSCOLLAPSELAYOUT: {
        if ("layout/view_floating_news_collapse_layout_0".equals(tag)) {
          return new ViewFloatingNewsCollapseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_floating_news_collapse_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFLOATINGNEWSEXPANSIONLAYOUT: {
        if ("layout/view_floating_news_expansion_layout_0".equals(tag)) {
          return new ViewFloatingNewsExpansionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_floating_news_expansion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFLOATINGWEATHEREXPANSIONLAYOUT: {
        if ("layout/view_floating_weather_expansion_layout_0".equals(tag)) {
          return new ViewFloatingWeatherExpansionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_floating_weather_expansion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFLOATINGWEATHERPACKUPLAYOUT: {
        if ("layout/view_floating_weather_pack_up_layout_0".equals(tag)) {
          return new ViewFloatingWeatherPackUpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_floating_weather_pack_up_layout is invalid. Received: " + tag);
      }
      // wx_clean_item_layout (125) is the last case whose binding class comes from the imports at
      // the top of the class.
      case  LAYOUT_WXCLEANITEMLAYOUT: {
        if ("layout/wx_clean_item_layout_0".equals(tag)) {
          return new WxCleanItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wx_clean_item_layout is invalid. Received: " + tag);
      }
      // From here to the end, binding classes come from the other databinding package and are
      // written with their full names. Their simple names do not always follow the layout name:
      // file_list builds FileListBindingImpl, but ruyi_activity_file_preview builds
      // FilePreviewBindingImpl.
      case  LAYOUT_FILELIST: {
        if ("layout/file_list_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.FileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILETYPELIST: {
        if ("layout/activity_file_type_list_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.ActivityFileTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RUYIACTIVITYFILEPREVIEW: {
        if ("layout/ruyi_activity_file_preview_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.FilePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_file_preview is invalid. Received: " + tag);
      }
      // ruyi_activity_video_clean (129), video_clean (131) and video_clean_item_layout (119) each
      // build a different class, VideoCleanActivityBindingImpl, VideoCleanBindingImpl and
      // VideoCleanItemLayoutBindingImpl; only the layout resource id picks among them.
      case  LAYOUT_RUYIACTIVITYVIDEOCLEAN: {
        if ("layout/ruyi_activity_video_clean_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.VideoCleanActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_video_clean is invalid. Received: " + tag);
      }
      // This layout builds a class that is also called ActivityAntiVirusBindingImpl, from the
      // other package. The full name keeps it apart from the imported class that case 2 builds for
      // activity_anti_virus; without the prefix the imported class would be constructed here
      // instead.
      case  LAYOUT_RUYIAPPACTIVITYANTIVIRUS: {
        if ("layout/ruyi_app_activity_anti_virus_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.ActivityAntiVirusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_activity_anti_virus is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOCLEAN: {
        if ("layout/video_clean_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.VideoCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_clean is invalid. Received: " + tag);
      }
      // The class name follows the layout name here, as for file_list, video_clean and
      // activity_velocity; other cases in this block use shorter names.
      case  LAYOUT_RUYIAPPLAYOUTCOMMONTITLEBAR: {
        if ("layout/ruyi_app_layout_common_title_bar_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.RuyiAppLayoutCommonTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_app_layout_common_title_bar is invalid. Received: " + tag);
      }
      // (133 - 1) / 50 = 2 places ruyi_fragment_game_test here; its class is GameTestBindingImpl,
      // so a search by layout name does not find the class.
      case  LAYOUT_RUYIFRAGMENTGAMETEST: {
        if ("layout/ruyi_fragment_game_test_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.GameTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_fragment_game_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORKGRADE: {
        if ("layout/activity_network_grade_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.ActivityNetworkGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRADE: {
        if ("layout/item_grade_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.ItemGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grade is invalid. Received: " + tag);
      }
      // ruyi_activity_number_location builds PhoneNumberBindingImpl, another case where the class
      // name does not follow the layout name.
      case  LAYOUT_RUYIACTIVITYNUMBERLOCATION: {
        if ("layout/ruyi_activity_number_location_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.PhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ruyi_activity_number_location is invalid. Received: " + tag);
      }
      // Last case: 137 is the highest local id in use.
      case  LAYOUT_ACTIVITYVELOCITY: {
        if ("layout/activity_velocity_0".equals(tag)) {
          return new com.syrelio.server.ctslink.databinding.ActivityVelocityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_velocity is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id from 101 to 150 that has no case, which at present means 138 to
    // 150, none of which is assigned.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown resource id gives 0 from SparseIntArray.get, so views of unlisted layouts skip
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
    /**
     * Names for the binding-resource ids: key 0 is the "_all" entry, and keys 1 and 2 name the two
     * other bindable properties. The capacity, 3, equals the number of entries.
     */
    public static class BrIdNameMap {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(3);
        static {
            // Keys are dense from 0, so convertBrIdToString hits for 0, 1 and 2 and misses for
            // anything else, including negative ids.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "select");
            brIdNames.put(2, "selectAll");
        }
    }

  /**
   * Inverse of the tags checked in the switch methods: each "layout/<name>_0" string maps to the
   * R.layout id of that layout, with one key for each of the 137 local ids. 125 is only the
   * initial capacity; the HashMap resizes as the static block adds entries. getLayoutId is its
   * reader in this class.
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(125);
    static {
      // Each key must equal, character for character, the string its switch case compares against.
      // If only one side were edited, getLayoutId and getDataBinder would disagree about which tag
      // belongs to the layout.
      tagToLayoutId.put("layout/activity_accelerate_layout_0", R.layout.activity_accelerate_layout);
      tagToLayoutId.put("layout/activity_anti_virus_0", R.layout.activity_anti_virus);
      tagToLayoutId.put("layout/activity_app_exit_ad_0", R.layout.activity_app_exit_ad);
      tagToLayoutId.put("layout/activity_ash_removal_0", R.layout.activity_ash_removal);
      tagToLayoutId.put("layout/activity_complete_0", R.layout.activity_complete);
      tagToLayoutId.put("layout/activity_defense_main_0", R.layout.activity_defense_main);
      tagToLayoutId.put("layout/activity_duplicate_file_0", R.layout.activity_duplicate_file);
      tagToLayoutId.put("layout/activity_duplicate_preview_file_0", R.layout.activity_duplicate_preview_file);
      tagToLayoutId.put("layout/activity_feedback_0", R.layout.activity_feedback);
      tagToLayoutId.put("layout/activity_first_net_boost_0", R.layout.activity_first_net_boost);
      tagToLayoutId.put("layout/activity_flow_monitor_0", R.layout.activity_flow_monitor);
      tagToLayoutId.put("layout/activity_fm_image_video_0", R.layout.activity_fm_image_video);
      tagToLayoutId.put("layout/activity_fm_preview_0", R.layout.activity_fm_preview);
      tagToLayoutId.put("layout/activity_func_page_0", R.layout.activity_func_page);
      tagToLayoutId.put("layout/activity_garbage_clean_0", R.layout.activity_garbage_clean);
      tagToLayoutId.put("layout/activity_high_accelerate_0", R.layout.activity_high_accelerate);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_net_boost_0", R.layout.activity_net_boost);
      tagToLayoutId.put("layout/activity_net_speed_0", R.layout.activity_net_speed);
      tagToLayoutId.put("layout/activity_news_layout_0", R.layout.activity_news_layout);
      tagToLayoutId.put("layout/activity_notification_clean_0", R.layout.activity_notification_clean);
      tagToLayoutId.put("layout/activity_notification_cleaning_0", R.layout.activity_notification_cleaning);
      tagToLayoutId.put("layout/activity_one_key_boost_0", R.layout.activity_one_key_boost);
      tagToLayoutId.put("layout/activity_phone_lighten_layout_0", R.layout.activity_phone_lighten_layout);
      tagToLayoutId.put("layout/activity_power_save_0", R.layout.activity_power_save);
      tagToLayoutId.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      tagToLayoutId.put("layout/activity_scan_result_0", R.layout.activity_scan_result);
      tagToLayoutId.put("layout/activity_security_0", R.layout.activity_security);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_tip_0", R.layout.activity_tip);
      tagToLayoutId.put("layout/activity_video_0", R.layout.activity_video);
      tagToLayoutId.put("layout/activity_wifi_channel_optimizate_0", R.layout.activity_wifi_channel_optimizate);
      tagToLayoutId.put("layout/activity_wifi_info_0", R.layout.activity_wifi_info);
      tagToLayoutId.put("layout/activity_wifi_manager_0", R.layout.activity_wifi_manager);
      tagToLayoutId.put("layout/clean_expand_item_layout_0", R.layout.clean_expand_item_layout);
      tagToLayoutId.put("layout/clean_item_layout_0", R.layout.clean_item_layout);
      tagToLayoutId.put("layout/dialog_account_logout_0", R.layout.dialog_account_logout);
      tagToLayoutId.put("layout/dialog_confirm_stop_0", R.layout.dialog_confirm_stop);
      tagToLayoutId.put("layout/dialog_defence_stop_0", R.layout.dialog_defence_stop);
      tagToLayoutId.put("layout/dialog_delete_confirm_layout_0", R.layout.dialog_delete_confirm_layout);
      tagToLayoutId.put("layout/dialog_exit_layout_0", R.layout.dialog_exit_layout);
      tagToLayoutId.put("layout/dialog_flow_usage_0", R.layout.dialog_flow_usage);
      tagToLayoutId.put("layout/dialog_improve_safe_0", R.layout.dialog_improve_safe);
      tagToLayoutId.put("layout/dialog_improve_speed_0", R.layout.dialog_improve_speed);
      tagToLayoutId.put("layout/dialog_open_gps_0", R.layout.dialog_open_gps);
      // dialog_perm_repair is inserted before dialog_permission_all here as well; in a HashMap the
      // insertion order does not affect lookups.
      tagToLayoutId.put("layout/dialog_open_perm_0", R.layout.dialog_open_perm);
      tagToLayoutId.put("layout/dialog_perm_repair_0", R.layout.dialog_perm_repair);
      tagToLayoutId.put("layout/dialog_permission_all_0", R.layout.dialog_permission_all);
      tagToLayoutId.put("layout/dialog_policy_guide_0", R.layout.dialog_policy_guide);
      tagToLayoutId.put("layout/dialog_policy_guide_agree_0", R.layout.dialog_policy_guide_agree);
      tagToLayoutId.put("layout/dialog_progress_0", R.layout.dialog_progress);
      tagToLayoutId.put("layout/dialog_request_openwifi_0", R.layout.dialog_request_openwifi);
      tagToLayoutId.put("layout/dialog_select_time_0", R.layout.dialog_select_time);
      tagToLayoutId.put("layout/dialog_storage_permission_0", R.layout.dialog_storage_permission);
      tagToLayoutId.put("layout/dialog_use_permission_0", R.layout.dialog_use_permission);
      tagToLayoutId.put("layout/dialog_wifi_connect_0", R.layout.dialog_wifi_connect);
      tagToLayoutId.put("layout/fm_news_0", R.layout.fm_news);
      tagToLayoutId.put("layout/fragment_ad_setup_0", R.layout.fragment_ad_setup);
      tagToLayoutId.put("layout/fragment_anti_virus_layout_0", R.layout.fragment_anti_virus_layout);
      tagToLayoutId.put("layout/fragment_clean_display_0", R.layout.fragment_clean_display);
      tagToLayoutId.put("layout/fragment_cp_hardware_acceleration_0", R.layout.fragment_cp_hardware_acceleration);
      tagToLayoutId.put("layout/fragment_flow_usage_0", R.layout.fragment_flow_usage);
      tagToLayoutId.put("layout/fragment_highly_acc_result_0", R.layout.fragment_highly_acc_result);
      tagToLayoutId.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tagToLayoutId.put("layout/fragment_new_clean_0", R.layout.fragment_new_clean);
      tagToLayoutId.put("layout/fragment_new_clean_up_0", R.layout.fragment_new_clean_up);
      tagToLayoutId.put("layout/fragment_notification_collect_0", R.layout.fragment_notification_collect);
      tagToLayoutId.put("layout/fragment_notification_guide_0", R.layout.fragment_notification_guide);
      tagToLayoutId.put("layout/fragment_one_key_result_0", R.layout.fragment_one_key_result);
      tagToLayoutId.put("layout/fragment_power_optimize_0", R.layout.fragment_power_optimize);
      tagToLayoutId.put("layout/fragment_power_save_0", R.layout.fragment_power_save);
      tagToLayoutId.put("layout/fragment_screen_locker_little_0", R.layout.fragment_screen_locker_little);
      tagToLayoutId.put("layout/fragment_screen_locker_new_0", R.layout.fragment_screen_locker_new);
      tagToLayoutId.put("layout/fragment_screen_locker_second_0", R.layout.fragment_screen_locker_second);
      tagToLayoutId.put("layout/fragment_speed_info_0", R.layout.fragment_speed_info);
      tagToLayoutId.put("layout/fragment_splash_0", R.layout.fragment_splash);
      tagToLayoutId.put("layout/fragment_tab_clean_0", R.layout.fragment_tab_clean);
      tagToLayoutId.put("layout/fragment_up_speed_0", R.layout.fragment_up_speed);
      tagToLayoutId.put("layout/fragment_video_clean_inner_0", R.layout.fragment_video_clean_inner);
      tagToLayoutId.put("layout/fragment_video_clean_layout_0", R.layout.fragment_video_clean_layout);
      tagToLayoutId.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
      tagToLayoutId.put("layout/fragment_virus_clean_layout_0", R.layout.fragment_virus_clean_layout);
      tagToLayoutId.put("layout/fragment_virus_result_layout_0", R.layout.fragment_virus_result_layout);
      tagToLayoutId.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
      tagToLayoutId.put("layout/fragment_wifi_channel_result_0", R.layout.fragment_wifi_channel_result);
      tagToLayoutId.put("layout/fragment_wifi_speed_0", R.layout.fragment_wifi_speed);
      tagToLayoutId.put("layout/fragment_wx_clean_layout_0", R.layout.fragment_wx_clean_layout);
      tagToLayoutId.put("layout/item_ad_holder_0", R.layout.item_ad_holder);
      tagToLayoutId.put("layout/item_ad_layout_0", R.layout.item_ad_layout);
      tagToLayoutId.put("layout/item_anti_virus_result_0", R.layout.item_anti_virus_result);
      tagToLayoutId.put("layout/item_clean_expand_item_view_0", R.layout.item_clean_expand_item_view);
      tagToLayoutId.put("layout/item_clean_label_0", R.layout.item_clean_label);
      tagToLayoutId.put("layout/item_complete_layout_0", R.layout.item_complete_layout);
      tagToLayoutId.put("layout/item_deep_clean_0", R.layout.item_deep_clean);
      tagToLayoutId.put("layout/item_dupliate_file_layout_0", R.layout.item_dupliate_file_layout);
      tagToLayoutId.put("layout/item_duplicate_content_0", R.layout.item_duplicate_content);
      tagToLayoutId.put("layout/item_duplicate_top_layout_0", R.layout.item_duplicate_top_layout);
      tagToLayoutId.put("layout/item_floating_news_expansion_multi_pic_layout_0", R.layout.item_floating_news_expansion_multi_pic_layout);
      tagToLayoutId.put("layout/item_floating_news_expansion_normal_layout_0", R.layout.item_floating_news_expansion_normal_layout);
      tagToLayoutId.put("layout/item_fm_clean_layout_0", R.layout.item_fm_clean_layout);
      tagToLayoutId.put("layout/item_fm_file_preview_0", R.layout.item_fm_file_preview);
      tagToLayoutId.put("layout/item_fm_image_video_0", R.layout.item_fm_image_video);
      tagToLayoutId.put("layout/item_fm_other_file_0", R.layout.item_fm_other_file);
      tagToLayoutId.put("layout/item_highly_accelerate_0", R.layout.item_highly_accelerate);
      tagToLayoutId.put("layout/item_home_label_0", R.layout.item_home_label);
      tagToLayoutId.put("layout/item_power_save_0", R.layout.item_power_save);
      tagToLayoutId.put("layout/item_scan_result_0", R.layout.item_scan_result);
      tagToLayoutId.put("layout/item_speed_fun_0", R.layout.item_speed_fun);
      tagToLayoutId.put("layout/item_wifi_0", R.layout.item_wifi);
      tagToLayoutId.put("layout/item_wifi2_0", R.layout.item_wifi2);
      tagToLayoutId.put("layout/layout_noconnect_nopermission_state_0", R.layout.layout_noconnect_nopermission_state);
      tagToLayoutId.put("layout/layout_wifi_close_state_0", R.layout.layout_wifi_close_state);
      tagToLayoutId.put("layout/layout_wifiopen_state_0", R.layout.layout_wifiopen_state);
      tagToLayoutId.put("layout/lock_time_item_layout_0", R.layout.lock_time_item_layout);
      tagToLayoutId.put("layout/new_guide_layout_0", R.layout.new_guide_layout);
      tagToLayoutId.put("layout/new_guide_unconnect_layout_0", R.layout.new_guide_unconnect_layout);
      tagToLayoutId.put("layout/title_white_layout_0", R.layout.title_white_layout);
      tagToLayoutId.put("layout/video_clean_item_layout_0", R.layout.video_clean_item_layout);
      tagToLayoutId.put("layout/video_detail_item_layout_0", R.layout.video_detail_item_layout);
      tagToLayoutId.put("layout/view_floating_news_collapse_layout_0", R.layout.view_floating_news_collapse_layout);
      tagToLayoutId.put("layout/view_floating_news_expansion_layout_0", R.layout.view_floating_news_expansion_layout);
      tagToLayoutId.put("layout/view_floating_weather_expansion_layout_0", R.layout.view_floating_weather_expansion_layout);
      tagToLayoutId.put("layout/view_floating_weather_pack_up_layout_0", R.layout.view_floating_weather_pack_up_layout);
      tagToLayoutId.put("layout/wx_clean_item_layout_0", R.layout.wx_clean_item_layout);
      // The last twelve keys, file_list through activity_velocity, belong to the layouts whose
      // switch cases build classes from the other databinding package; they are keyed by tag like
      // all the rest.
      tagToLayoutId.put("layout/file_list_0", R.layout.file_list);
      tagToLayoutId.put("layout/activity_file_type_list_0", R.layout.activity_file_type_list);
      tagToLayoutId.put("layout/ruyi_activity_file_preview_0", R.layout.ruyi_activity_file_preview);
      tagToLayoutId.put("layout/ruyi_activity_video_clean_0", R.layout.ruyi_activity_video_clean);
      tagToLayoutId.put("layout/ruyi_app_activity_anti_virus_0", R.layout.ruyi_app_activity_anti_virus);
      tagToLayoutId.put("layout/video_clean_0", R.layout.video_clean);
      tagToLayoutId.put("layout/ruyi_app_layout_common_title_bar_0", R.layout.ruyi_app_layout_common_title_bar);
      tagToLayoutId.put("layout/ruyi_fragment_game_test_0", R.layout.ruyi_fragment_game_test);
      tagToLayoutId.put("layout/activity_network_grade_0", R.layout.activity_network_grade);
      tagToLayoutId.put("layout/item_grade_0", R.layout.item_grade);
      tagToLayoutId.put("layout/ruyi_activity_number_location_0", R.layout.ruyi_activity_number_location);
      // activity_velocity closes the table and matches the highest local id, 137.
      tagToLayoutId.put("layout/activity_velocity_0", R.layout.activity_velocity);
    }
  }
}
