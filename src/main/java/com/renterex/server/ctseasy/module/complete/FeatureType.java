package com.renterex.server.ctseasy.module.complete;

/**
 * 功能类型枚举
 */
public enum FeatureType {

    /**
     * Inserting or reordering constants shifts ordinal() values. Add new ones at the end if
     * ordinals are stored anywhere.
     */
    NONE,
    SPEED_TEST,      // 网络测速
    WIFI_SQUATTER,   // WiFi蹭网
    HARDWARE_ACCELERATED,   // 硬件加速度
    SECURITY_CHECK,  // 安全检查
    FLOW_MONITOR,     // 流量监测
    NETWORK_OPTIMIZE,
    FRESH_OPTIMIZE,
    NETWORK_CHANNEL_OPTIMIZE,

    //垃圾清理
    GARBAGE_CLEAN,
    VIDEO_CLEAN,
    //免疫终端内容
    ANTIVIRUS,
    //闪电加速
    ONE_KEY_BOOST,
    HIGHLY_ACC,
    //微信专清
    WX_CLEAN,
    //清理通知栏
    NOTIFICATION_CLEAN,
    //省电告警
    POWER_SAVE,

    ASH_REMOVE,
    ;
}
