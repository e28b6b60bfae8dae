/*
 * Builds three fixed feature lists (main, tool and network) once, in a static initializer, pairing
 * ids from Function's companion with drawables and labels. Some labels and tips are read from
 * string resources through the app context, so that context must be available when this class is
 * first touched, and the text stays fixed in the locale current at that moment. Each getter
 * returns the same mutable list every time, so a change made by one caller is seen by all.
 */
package app.functions;

import com.jalritec.module_base.ModuleBaseApp;
import com.syrelio.server.ctslink.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Feature entries shown in the main, tool and network sections.
 */
public final class FunctionList {

    public static final ArrayList<Function> mainFunctions;
    public static final ArrayList<Function> networkFunctions;
    public static final ArrayList<Function> toolFunctions;

    static {
        // The order of each array becomes the order of its list. Names given as literals bypass
        // string resources and do not follow the locale.
        Function[] mainArray = new Function[]{
                new Function(Function.companion.getOneKeyBoost(), R.drawable.ic_onekey_speed, ModuleBaseApp.Companion.getContext().getResources().getString(R.string.one_key_boost), ModuleBaseApp.Companion.getContext().getResources().getString(R.string.one_key_boost_tips)),
                new Function(Function.companion.getWechatClean(), R.drawable.ic_wechat_clean, "微信清理", ModuleBaseApp.Companion.getContext().getResources().getString(R.string.weixin_tips)),
                new Function(Function.companion.getVirusKill(), R.drawable.ic_virus_kill, "病毒查杀", ModuleBaseApp.Companion.getContext().getResources().getString(R.string.virus_checking_killing_tips)),
                new Function(Function.companion.getRubbishClean(), R.drawable.ic_rubbish_clean, "垃圾清理", "")
        };

        mainFunctions = CollectionsKt.arrayListOf(mainArray);

        Function[] toolArray = new Function[]{
                new Function(Function.companion.getNotificationClean(), R.drawable.ic_notification_clean, "通知栏清理", ModuleBaseApp.Companion.getContext().getResources().getString(R.string.clean_notice_tips)),
                new Function(Function.companion.getPowerSaving(), R.drawable.ic_power_saving, ModuleBaseApp.Companion.getContext().getResources().getString(R.string.super_save_power), ModuleBaseApp.Companion.getContext().getResources().getString(R.string.super_telephonic_tips)),
                new Function(Function.companion.getDownBurden(), R.drawable.ic_down_burden, "手机减负", ""),
                new Function(Function.companion.getDustClean(), R.drawable.ic_clean_dust, "手机清灰", "")
        };

        toolFunctions = CollectionsKt.arrayListOf(toolArray);

        // The garbage-clean and security-shield entries reuse the labels of the rubbish-clean and
        // virus-kill entries in the main list but carry ids 11 and 12 instead of 1 and 2, so code
        // that tells entries apart must use the id.
        Function[] networkArray = new Function[]{
                new Function(Function.companion.getNetworkCheck(), R.drawable.ic_web, "网络体检", ""),
                new Function(Function.companion.getWifiStealCheck(), R.drawable.ic_wifi_steal, "蹭网检测", ""),
                new Function(Function.companion.getWifiSpeed(), R.drawable.ic_wifi_speed, "网络测速", ""),
                new Function(Function.companion.getGarbageClean(), R.drawable.ic_garbage_clean, "垃圾清理", ""),
                new Function(Function.companion.getSecurityShield(), R.drawable.ic_shield, "病毒查杀", ""),
                new Function(Function.companion.getFlowMonitor(), R.drawable.ic_flow_monitor, "流量监控", "")
        };

        networkFunctions = CollectionsKt.arrayListOf(networkArray);
    }

    public static final ArrayList<Function> getNetworkFunctions() {
        return networkFunctions;
    }

    public static final ArrayList<Function> getToolFunctions() {
        return toolFunctions;
    }

    public static final ArrayList<Function> getMainFunctions() {
        return mainFunctions;
    }
}
