/*
 * Builds and sends analytics events to the Sensors Data SDK, plus the catalogue of event-name
 * strings the app passes in. Callers pass a name, usually from EventNames, and an optional
 * property map to upload or uploadWithAppContext. upload drops the call when the context is null
 * or the name is empty, and otherwise runs track2 inside CoroutineLauncher.launch. track2 merges a
 * fixed set of device and app properties with the caller's map, turns every value into a string,
 * and hands the result to SensorsDataAPI.track. reportAuthStatus is one such caller: it collects
 * permission states as "on"/"off" strings and sends them under the check_auth_status name.
 */
package com.fentador.cylaro.tool.event

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.brirenor.FeatureChecker
import app.brirenor.RomChecker
import app.config.ConfigMMKV
import app.notification.NotifListenerHelper
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.tool.AlarmClockUtil
import com.fentador.cylaro.tool.BackgroundPermissionUtil
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.isBatteryOptimizationIgnored
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.StringUtils
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.Locale
import org.json.JSONObject
import device.DeviceChecker

/**
 * 事件类
 */
object EventHelp {
    /**
     * Raw event names for the keep-alive service, the timers and the system monitors, plus
     * "app_service", "ac_lifecycle" and "msgbox_notif_bar_show". All but "ac_lifecycle" repeat
     * values of EventNames constants as literal strings rather than references to them. Changing
     * one of those constants therefore does not change this array, and the two must be edited
     * together to stay equal.
     */
    val aliveEvents: Array<String> = arrayOf(
        "app_service", "ac_lifecycle", "alive_notification_start_service",
        "alive_destroy_restart_service", "alive_main_activity_start_service", "alive_splash_activity_start_service",
        "alive_heart_beat", "alive_timer_for_periodic", "alive_timer_for_idle", "alive_timer_for_network",
        "alive_timer_for_charging", "alive_sync_account", "alive_monitor_for_boot",
        "alive_monitor_for_power_disconnected", "alive_monitor_for_power_connected", "alive_monitor_for_net_change",
        "alive_monitor_for_screen_off", "alive_monitor_for_screen_on", "alive_monitor_for_screen_on_static",
        "msgbox_notif_bar_show"
    )

    /**
     * Plain string constants, separate from the event names in EventNames. "OK" is the only
     * upper-case value here, so any code comparing against these strings must match that exact
     * case.
     */
    object VaultEvents {
        const val TYPE_PIN = "type_pin"
        const val TYPE_PATTERN = "type_pattern"

        const val SELECT_FOLDER = "select_folder"
        const val NEW_FOLDER = "new_folder"
        const val START = "start"
        const val OK = "OK"
    }
    /**
     * Event names passed as the name argument to upload; each value is sent unchanged as the
     * Sensors event name. As const vals they are inlined into the calling code at compile time, so
     * editing a value renames that event in the analytics data for every caller.
     */
    object EventNames {
        const val API_LOAD_FAIL = "api_load_fail"
        const val APP_OPEN = "app_open"
        /**
         * Same string as the first entry of aliveEvents.
         */
        const val APP_SERVICE = "app_service"
        const val APP_STAR_GUIDE_SHOW = "app_star_guide_show"
        const val APP_STAR_GUIDE_CLICK = "app_star_guide_click"
        const val APP_STAR_GUIDE_SUBMIT = "app_star_guide_submit"
        const val TIPS_FORGET_PWD_SHOW = "tips_forget_pwd_show"
        const val TIPS_FORGET_PWD_CLICK = "tips_forget_pwd_click"
        const val TIPS_PERMISSION_SHOW = "tips_permission_show"
        const val TIPS_PERMISSION_CLICK = "tips_permission_click"
        const val TIPS_INTRUDER_SHOW = "tips_intruder_show"
        const val TIPS_INTRUDER_CLICK = "tips_intruder_click"
        const val TIPS_LOCK_NEWAPP_SHOW = "tips_lock_newapp_show"
        const val TIPS_LOCK_NEWAPP_CLICK = "tips_lock_newapp_click"
        /**
         * The ALIVE_* values from here to ALIVE_MONITOR_FOR_SCREEN_ON_STATIC appear word for word
         * in aliveEvents; a new or renamed alive event needs a matching change in that array.
         */
        const val ALIVE_NOTIFICATION_START_SERVICE = "alive_notification_start_service"
        const val ALIVE_DESTROY_RESTART_SERVICE = "alive_destroy_restart_service"
        const val ALIVE_MAIN_ACTIVITY_START_SERVICE = "alive_main_activity_start_service"
        const val ALIVE_SPLASH_ACTIVITY_START_SERVICE = "alive_splash_activity_start_service"
        const val ALIVE_HEART_BEAT = "alive_heart_beat"
        const val ALIVE_TIMER_FOR_PERIODIC = "alive_timer_for_periodic"
        const val ALIVE_TIMER_FOR_IDLE = "alive_timer_for_idle"
        const val ALIVE_TIMER_FOR_NETWORK = "alive_timer_for_network"
        const val ALIVE_TIMER_FOR_CHARGING = "alive_timer_for_charging"
        const val ALIVE_SYNC_ACCOUNT = "alive_sync_account"
        const val ALIVE_MONITOR_FOR_BOOT = "alive_monitor_for_boot"
        const val ALIVE_MONITOR_FOR_POWER_DISCONNECTED = "alive_monitor_for_power_disconnected"
        const val ALIVE_MONITOR_FOR_POWER_CONNECTED = "alive_monitor_for_power_connected"
        const val ALIVE_MONITOR_FOR_NET_CHANGE = "alive_monitor_for_net_change"
        const val ALIVE_MONITOR_FOR_SCREEN_OFF = "alive_monitor_for_screen_off"
        const val ALIVE_MONITOR_FOR_SCREEN_ON = "alive_monitor_for_screen_on"
        const val ALIVE_MONITOR_FOR_SCREEN_ON_STATIC = "alive_monitor_for_screen_on_static"

        //新用户
        const val NEWUSER_FIRST_SHOW = "newuser_first_show"
        const val NEWUSER_FIRST_CLICK = "newuser_first_click"
        const val NEWUSER_PASSWORD_SHOW = "newuser_password_show"
        const val NEWUSER_PASSWORD_CLICK = "newuser_password_click"
        const val NEWUSER_HOMEGUIDE_SHOW = "newuser_homeguide_show"
        const val NEWUSER_HOMEGUIDE_CLICK = "newuser_homeguide_click"
        /**
         * The names in this group follow a screen_element_action pattern (show, click, suc); new
         * constants should keep it so they group with the existing ones in the analytics data.
         */
        const val NEWUSER_HOMEGUIDE_SUC = "newuser_homeguide_suc"

        const val HOME_DOWNLOADER_CLICK = "home_downloader_click"
        const val APPLOCK_OPEN_SHOW = "applock_open_show"
        const val APPLOCK_OPEN_SUC = "applock_open_suc"
        const val APPLOCK_MORE_CLICK = "applock_more_click"
        const val APPLOCK_OPEN_BANNER_SHOW = "applock_open_banner_show"
        const val APPLOCK_OPEN_BANNER_CLICK = "applock_open_banner_click"
        const val APPLOCK_GUIDE_SHOW = "applock_guide_show"
        const val APPLOCK_GUIDE_CLICK = "applock_guide_click"
        const val APPLOCK_GUIDE_SUC = "applock_guide_suc"
        const val APPLOCK_PERMISSION_SUC = "applock_permission_suc"
        const val APPLOCK_LIST_GUIDE_SHOW = "applock_list_guide_show"
        const val APPLOCK_LIST_GUIDE_CLICK = "applock_list_guide_click"
        const val APPLOCK_LIST_SHOW = "applock_list_show"
        const val APPLOCK_LIST_SWITCH_ON = "applock_list_switch_on"
        const val APPLOCK_LIST_SWITCH_OFF = "applock_list_switch_off"
        /**
         * The trailing digit is part of the event string itself, as with HOME_SHOW1 and the other
         * names ending in 1; callers must use these exact values.
         */
        const val APPLOCK_SEARCH_RESULT1 = "applock_search_result1"
        const val START_LOCK_SHOW = "start_lock_show"
        const val START_LOCK_SUC = "start_lock_suc"
        const val START_LOCK_BANNER_SHOW = "start_lock_banner_show"
        const val START_LOCK_BANNER_CLICK = "start_lock_banner_click"
        const val START_LOCK_MORE_CLICK = "start_lock_more_click"
        const val START_CALCULOCK_SHOW = "start_calculock_show"
        const val START_CALCULOCK_SUC = "start_calculock_suc"

        //首页
        const val HOME_SHOW1 = "home_show1"
        const val HOME_OTHER_CLICK = "home_other_click"
        const val HOME_IMPORT_CLICK = "home_import_click"
        const val HOME_VAULT_CLICK = "home_vault_click"
        const val HOME_VAULT_PHOTO_CLICK = "home_vault_photo_click"
        const val HOME_VAULT_VIDEO_CLICK = "home_vault_video_click"
        const val HOME_VAULT_MSG_CLICK = "home_vault_msg_click"
        const val HOME_VAULT_RECYCLE_CLICK = "home_vault_recycle_click"
        const val HOME_EXIT_TIPS_SHOW = "home_exit_tips_show"
        const val HOME_EXIT_TIPS_CLICK = "home_exit_tips_click"

        const val ADV_DISGUISED_SHOW = "adv_disguised_show"
        const val ADV_DISGUISED_SETPWD = "adv_disguised_setpwd"
        const val ADV_DISGUISED_SWITCH = "adv_disguised_switch"
        const val ADV_INTRUDER_SHOW = "adv_intruder_show"
        const val ADV_INTRUDER_CLICK_SWITCH = "adv_intruder_click_switch"
        const val ADV_INTRUDER_CLICK_DEL = "adv_intruder_click_del"
        const val ADV_INTRUDER_CLICK_IMG = "adv_intruder_click_img"

        //设置
        const val SETS_SHOW = "sets_show"
        const val SETS_CLICK = "sets_click"
        const val SETS_PWD_SHOW = "sets_pwd_show"
        const val SETS_PWD_SWITCH_TYPE = "sets_pwd_switch_type"
        const val SETS_PWD_CLICK = "sets_pwd_click"
        const val SETS_LOCK_SHOW = "sets_lock_show"
        const val SETS_LOCK_SWITCH_TYPE = "sets_lock_switch_type"
        const val SETS_EMAIL_SHOW = "sets_email_show"
        const val SETS_EMAIL_SAVE = "sets_email_save"

        const val MSGBOX_GUIDE_SHOW = "msgbox_guide_show"
        const val MSGBOX_GUIDE_CLICK = "msgbox_guide_click"
        const val MSGBOX_PERMISSION_SUC = "msgbox_permission_suc"
        /**
         * Also listed in aliveEvents, so a change here must be repeated there.
         */
        const val MSGBOX_NOTIF_BAR_SHOW = "msgbox_notif_bar_show"
        const val MSGBOX_NOTIF_BAR_CLICK = "msgbox_notif_bar_click"
        const val MSGBOX_LIST_SHOW = "msgbox_list_show"
        const val MSGBOX_LIST_CLICK = "msgbox_list_click"
        const val MSGBOX_SETS_SHOW = "msgbox_sets_show"
        const val MSGBOX_SETS_SWITCH_LOCK = "msgbox_sets_switch_lock"
        const val MSGBOX_SETS_SWITCH_ON = "msgbox_sets_switch_on"
        const val MSGBOX_SETS_SWITCH_OFF = "msgbox_sets_switch_off"
        const val VAULT_PHOTO_LIST_SHOW1 = "vault_photo_list_show1"
        const val VAULT_VIDEO_LIST_SHOW1 = "vault_video_list_show1"
        const val VAULT_OTHERS_LIST_SHOW = "vault_others_list_show"
        const val VAULT_PHOTO_FILES_LIST_SHOW = "vault_photo_files_list_show"
        const val VAULT_VIDEO_FILES_LIST_SHOW = "vault_video_files_list_show"
        const val VAULT_OTHERS_FILES_LIST_SHOW = "vault_others_files_list_show"
        const val VAULT_OTHERS_LIST_CLICK = "vault_others_list_click"
        const val VAULT_PHOTO_IMPORT_CLICK = "vault_photo_import_click"
        const val VAULT_VIDEO_IMPORT_CLICK = "vault_video_import_click"
        const val VAULT_OTHER_IMPORT_CLICK = "vault_other_import_click"
        const val VAULT_IMPORT_CLICK = "vault_import_click"
        const val VAULT_SORT_SWITCH = "vault_sort_switch"
        const val VAULT_RECYCLE_LIST_SHOW1 = "vault_recycle_list_show1"
        const val VAULT_RECYCLE_LIST_CLICK = "vault_recycle_list_click"
        const val VAULT_RECYCLE_LIST_SELECT_CLICK1 = "vault_recycle_list_select_click1"
        const val VAULT_IMPORT_INDEX_SHOW = "vault_import_index_show"
        const val VAULT_IMPORT_INDEX_CLICK = "vault_import_index_click"
        const val VAULT_IMPORT_EXPLORE_CLICK_FOLDER = "vault_import_explore_click_folder"
        const val VAULT_IMPORT_EXPLORE_CLICK_FILES = "vault_import_explore_click_files"
        const val VAULT_IMPORT_EXPLORE_CLICK_MENU = "vault_import_explore_click_menu"
        const val VAULT_IMPORT_MOVE_START = "vault_import_move_start"
        const val VAULT_IMPORT_MOVE_CANCEL = "vault_import_move_cancel"
        const val VAULT_IMPORT_MOVE_RESULT = "vault_import_move_result"
        const val VAULT_BROWSE_IMG_SHOW = "vault_browse_img_show"
        const val VAULT_BROWSE_IMG_CLICK = "vault_browse_img_click"
        const val VAULT_BROWSE_VIDEO_SHOW = "vault_browse_video_show"
        const val VAULT_BROWSE_VIDEO_CLICK = "vault_browse_video_click"
        const val VAULT_MENU_SHARE_SHOW = "vault_menu_share_show"
        const val VAULT_MENU_EXPORT_SHOW = "vault_menu_export_show"
        const val VAULT_MENU_EXPORT_CLICK = "vault_menu_export_click"
        const val VAULT_MENU_EXPORT_RESULT = "vault_menu_export_result"
        const val VAULT_MENU_MOVE_SHOW1 = "vault_menu_move_show1"
        const val VAULT_MENU_MOVE_CLICK = "vault_menu_move_click"
        const val VAULT_MENU_DELETE_SHOW1 = "vault_menu_delete_show1"
        const val VAULT_MENU_DELETE_CLICK = "vault_menu_delete_click"
        const val VAULT_TIPS_CACHE_SPACE = "vault_tips_cache_space"
        const val VAULT_PLAYER_SHOW = "vault_player_show"
        const val VAULT_PLAYER_CLICK = "vault_player_click"

        //广告-插屏
        const val AD_INSERT_LOAD = "ad_insert_load"
        const val AD_INSERT_CLICK = "ad_insert_click"
        const val AD_INSERT_MAINLOCK_SHOW = "ad_insert_mainlock_show"
        const val AD_INSERT_PREVIEW_SHOW = "ad_insert_preview_show"
        const val AD_INSERT_PLAYER_SHOW = "ad_insert_player_show"
        const val AD_INSERT_MSGBOX_SHOW = "ad_insert_msgbox_show"
        const val AD_INSERT_PLAYER_USE_SHOW = "ad_insert_player_use_show"
        const val AD_INSERT_BACKHOME_SHOW = "ad_insert_backhome_show"
        const val AD_INSERT_BROWSER_SHOW = "ad_insert_browser_show"
        const val AD_INSERT_SNIFF_SHOW = "ad_insert_sniff_show"
        const val AD_NATIVE_LOAD = "ad_native_load"
        const val AD_NATIVE_CLICK = "ad_native_click"
        const val AD_NATIVE_EXIT_SHOW = "ad_native_exit_show"
        const val AD_BANNER_LOAD = "ad_banner_load"
        const val AD_BANNER_CLICK = "ad_banner_click"
        const val AD_BANNER_HOME_SHOW = "ad_banner_home_show"
        const val AD_BANNER_IMPORT_SHOW = "ad_banner_import_show"
        /**
         * The value reads "msbox", not "msgbox" as in the MSGBOX_* names; queries on the analytics
         * side must use this exact spelling.
         */
        const val AD_BANNER_MSBOX_SHOW = "ad_banner_msbox_show"
        const val AD_BANNER_SETS_SHOW = "ad_banner_sets_show"
        const val AD_INSERT_FILE_RESULTS_SHOW = "ad_insert_file_results_show"
        const val AD_INSERT_SHOW_PLAYER_AUDIO = "ad_insert_show_player_audio"
        const val AD_INSERT_SHOW_PREW_DOC = "ad_insert_show_prew_doc"
        const val AD_INSERT_SHOW_PREW_NOTE = "ad_insert_show_prew_note"
        const val AD_INSERT_SHOW_APP_CLEAN_DEEP = "ad_insert_show_app_clean_deep"
        const val AD_INSERT_SHOW_APP_CLEAN_FAST = "ad_insert_show_app_clean_fast"
        const val AD_INSERT_SHOW_APP_CLEAN_APP = "ad_insert_show_app_clean_app"
        const val AD_INSERT_HOME_CLICK_SHOW = "ad_insert_home_click_show"
        const val AD_INSERT_EXIT_TIPS_SHOW = "ad_insert_exit_tips_show"
        const val AD_INSERT_PREVIEW_EDIT_SHOW = "ad_insert_preview_edit_show"
        const val AD_INSERT_PLAYER_EDIT_SHOW = "ad_insert_player_edit_show"

        const val FIND_PWD_STEP1_SHOW = "find_pwd_step1_show"
        const val FIND_PWD_STEP1_CLICK = "find_pwd_step1_click"
        const val FIND_PWD_STEP2_SHOW = "find_pwd_step2_show"
        const val FIND_PWD_STEP2_RESULT = "find_pwd_step2_result"
        const val FIND_PWD_STEP2_HELP_SHOW = "find_pwd_step2_help_show"
        const val FIND_PWD_STEP2_HELP_CLICK = "find_pwd_step2_help_click"
        const val TIPS_PERMISSION_NOTIF_SHOW = "tips_permission_notif_show"
        const val TIPS_PERMISSION_NOTIF_CLICK = "tips_permission_notif_click"
        const val SETS_FEEDBACK_SHOW = "sets_feedback_show"
        const val SETS_FEEDBACK_SUBMIT = "sets_feedback_submit"
        const val TIPS_UPGRADE_SHOW = "tips_upgrade_show"
        const val TIPS_UPGRADE_CLICK = "tips_upgrade_click"
        const val TIPS_UPGRADE_CLOSE = "tips_upgrade_close"
        const val TIPS_DEL_APP_SHOW = "tips_del_app_show"
        const val TIPS_DEL_APP_CLICK = "tips_del_app_click"
        const val REC_LOST_FILES = "rec_lost_files"

        //首页浏览器
        const val HOME_BROWSER_CLICK = "home_browser_click"
        const val BROWSER_HOME_SHOW = "browser_home_show"
        const val BROWSER_HOME_CLICK_URL = "browser_home_click_url"
        const val BROWSER_HOME_CLICK_FUC = "browser_home_click_fuc"
        const val BROWSER_HISTORY_SHOW = "browser_history_show"
        const val BROWSER_HISTORY_CLICK = "browser_history_click"
        const val BROWSER_HISTORY_CLICK_FUC = "browser_history_click_fuc"
        const val BROWSER_HISTORY_CLEAR_CLICK = "browser_history_clear_click"
        const val BROWSER_BOOKMARK_SHOW = "browser_bookmark_show"
        const val BROWSER_BOOKMARK_CLICK = "browser_bookmark_click"
        const val BROWSER_BOOKMARK_CLICK_FUC = "browser_bookmark_click_fuc"
        const val BROWSER_BOOKMARK_EDIT_SAVE = "browser_bookmark_edit_save"
        const val BROWSER_BOOKMARK_CLEAR_CLICK = "browser_bookmark_clear_click"
        const val BROWSER_MENU_CLICK = "browser_menu_click"
        const val BROWSER_INPUT_HOME_SHOW = "browser_input_home_show"
        const val BROWSER_INPUT_HOME_CLICK = "browser_input_home_click"
        const val BROWSER_INPUT_SUGGEST_SHOW = "browser_input_suggest_show"
        const val BROWSER_INPUT_SUGGEST_CLICK = "browser_input_suggest_click"
        const val BROWSER_INPUT_EDIT_SHOW = "browser_input_edit_show"
        const val BROWSER_LOAD_PAGE = "browser_load_page"
        const val BROWSER_LOAD_FAIL = "browser_load_fail"
        const val BROWSER_SETS_SHOW = "browser_sets_show"
        const val BROWSER_SETS_CLICK = "browser_sets_click"
        const val BROWSER_SETS_CLEAR_CACHE = "browser_sets_clear_cache"
        const val BROWSER_SETS_CLEAR_COOKIES = "browser_sets_clear_cookies"
        const val BROWSER_SETS_ENGINE_SWITCH = "browser_sets_engine_switch"
        const val BROWSER_SNIFF_WIGET_SHOW = "browser_sniff_wiget_show"
        const val BROWSER_SNIFF_WIGET_CLICK = "browser_sniff_wiget_click"
        const val BROWSER_SNIFF_TIPS_NULL_SHOW = "browser_sniff_tips_null_show"
        const val BROWSER_SNIFF_TIPS_NULL_CLICK = "browser_sniff_tips_null_click"
        const val BROWSER_SNIFF_VIDEO_SHOW = "browser_sniff_video_show"
        const val BROWSER_SNIFF_VIDEO_CLICK = "browser_sniff_video_click"
        /**
         * "creat" is part of the sent event name, as in BROWSER_SNIFF_IMG_CREAT and
         * BROWSER_SNIFF_CREAT_TASK; correcting the spelling would start a new event series.
         */
        const val BROWSER_SNIFF_VIDEO_CREAT = "browser_sniff_video_creat"
        const val BROWSER_SNIFF_IMG_SHOW = "browser_sniff_img_show"
        const val BROWSER_SNIFF_IMG_CLICK = "browser_sniff_img_click"
        const val BROWSER_SNIFF_IMG_CREAT = "browser_sniff_img_creat"
        const val DOWNLOADER_NULL_SHOW = "downloader_null_show"
        const val DOWNLOADER_LIST_SHOW = "downloader_list_show"
        const val DOWNLOADER_LIST_CLICK = "downloader_list_click"
        const val DOWNLOADER_LIST_TIPS_SHOW = "downloader_list_tips_show"
        const val DOWNLOADER_TASK_RESULT = "downloader_task_result"
        const val DOWNLOADER_TASK_IMG_RESULT = "downloader_task_img_result"
        const val DOWNLOADER_TASK_ERR = "downloader_task_err"
        const val REC_REINSTALL = "rec_reinstall"
        const val BROWSER_SNIFF_TIPS_WEBKIT_SHOW = "browser_sniff_tips_webkit_show"
        const val BROWSER_SNIFF_TIPS_WEBKIT_CLICK = "browser_sniff_tips_webkit_click"
        const val BROWSER_SNIFF_TIPS_CPRIGHT_SHOW = "browser_sniff_tips_cpright_show"
        const val BROWSER_SNIFF_TIPS_CPRIGHT_CLICK = "browser_sniff_tips_cpright_click"
        const val BROWSER_SNIFF_TIPS_REPEAT_SHOW = "browser_sniff_tips_repeat_show"
        const val BROWSER_SNIFF_TIPS_REPEAT_CLICK = "browser_sniff_tips_repeat_click"
        const val CHECK_FILE_TYPE = "check_file_type"
        const val CHECK_FILE_NUM = "check_file_num"
        const val CHECK_FILE_LOST = "check_file_lost"
        const val ENCRYPT_UNKNOWN_FILES = "encrypt_unknown_files"
        const val BROWSER_SNIFF_TIPS_SHOW = "browser_sniff_tips_show"
        const val BROWSER_SNIFF_TIPS_CLICK = "browser_sniff_tips_click"
        const val BROWSER_SNIFF_CREAT_TASK = "browser_sniff_creat_task"
        const val SETS_FAQ_SHOW = "sets_faq_show"
        const val BROWSER_TIPS_DOWNLOAD_SHOW = "browser_tips_download_show"
        const val TIPS_OLD_APP_SHOW = "tips_old_app_show"
        const val TIPS_OLD_APP_CLICK = "tips_old_app_click"
        const val VAULT_IMPORT_MEDIA_SHOW = "vault_import_media_show"
        const val VAULT_IMPORT_MEDIA_CLICK_FILE = "vault_import_media_click_file"
        const val VAULT_IMPORT_MEDIA_CLICK_FUC = "vault_import_media_click_fuc"
        const val FIND_PWD_VER_EMAIL_SHOW = "find_pwd_ver_email_show"
        const val FIND_PWD_VER_EMAIL_RESULT = "find_pwd_ver_email_result"
        const val SETS_LANGUAGE_SHOW = "sets_language_show"
        const val SETS_LANGUAGE_SWITCH = "sets_language_switch"
        const val PLAYER_FAIL = "player_fail"
        const val APP_STAR_GUIDE_RESULT = "app_star_guide_result"
        const val TRANSFER_LOG_START = "transfer_log_start"
        const val TRANSFER_LOG_END = "transfer_log_end"
        const val TIPS_REINSTALL_SHOW = "tips_reinstall_show"
        /**
         * Starts with "alive_" like the keep-alive names above, yet it is not in aliveEvents.
         */
        const val ALIVE_ALARM_PULL = "alive_alarm_pull"
        /**
         * Same string that reportAuthStatus passes as a literal to uploadWithAppContext; the two
         * must stay equal for those reports to share one event name.
         */
        const val CHECK_AUTH_STATUS = "check_auth_status"
        const val APPLOCK_AUTH_NEC_SHOW = "applock_auth_nec_show"
        const val APPLOCK_AUTH_NEC_ENABLE = "applock_auth_nec_enable"
        const val APPLOCK_AUTH_NEC_SUC = "applock_auth_nec_suc"
        const val APPLOCK_AUTH_SUP_SHOW = "applock_auth_sup_show"
        const val APPLOCK_AUTH_SUP_ENABLE = "applock_auth_sup_enable"
        const val APPLOCK_AUTH_SUP_SUC = "applock_auth_sup_suc"
        const val APPLOCK_THEME_LIST_SHOW = "applock_theme_list_show"
        const val APPLOCK_THEME_SKIN_SHOW = "applock_theme_skin_show"
        const val APPLOCK_THEME_SKIN_CLICK = "applock_theme_skin_click"
        /**
         * The load success and failure pairs here sit beside AD_INSERT_LOAD and AD_NATIVE_LOAD
         * above; each is a separate event name.
         */
        const val AD_INSERT_LOAD_SUC = "ad_insert_load_suc"
        const val AD_INSERT_LOAD_FAIL = "ad_insert_load_fail"
        const val AD_NATIVE_LOAD_SUC = "ad_native_load_suc"
        const val AD_NATIVE_LOAD_FAIL = "ad_native_load_fail"
        const val AD_NATIVE_SHOW_APP_UNLOCK = "ad_native_show_app_unlock"
        const val AD_NATIVE_SHOW_APP_CLEAN_DEEP = "ad_native_show_app_clean_deep"
        const val AD_NATIVE_SHOW_APP_CLEAN_FAST = "ad_native_show_app_clean_fast"
        const val AD_NATIVE_SHOW_APP_CLEAN_APP = "ad_native_show_app_clean_app"
        const val SETS_LOCK_CLICK = "sets_lock_click"
        const val APP_INSTALL = "app_install"
        const val PLAYER_AUDIO_SHOW = "player_audio_show"
        const val PLAYER_AUDIO_FAIL = "player_audio_fail"
        const val PLAYER_AUDIO_CLICK = "player_audio_click"
        const val VAULT_PREVIEW_DOCS_LOAD = "vault_preview_docs_load"
        const val VAULT_BROWSE_DOCS_SHOW = "vault_browse_docs_show"
        const val VAULT_BROWSE_DOCS_SELF_SHOW = "vault_browse_docs_self_show"
        const val VAULT_BROWSE_DOCS_SELF_FAIL = "vault_browse_docs_self_fail"
        const val VAULT_BROWSE_DOCS_SELF_CLICK = "vault_browse_docs_self_click"
        const val PREVIEW_ZIP_SHOW = "preview_zip_show"
        const val VAULT_NOTES_LIST_SHOW = "vault_notes_list_show"
        const val VAULT_NOTES_LIST_CLICK = "vault_notes_list_click"
        const val VAULT_NOTES_SEARCH_SHOW = "vault_notes_search_show"
        const val VAULT_NOTES_SEARCH_CLICK = "vault_notes_search_click"
        const val NOTES_PREVIEW_SHOW = "notes_preview_show"
        const val NOTES_EDIT_SHOW = "notes_edit_show"
        const val NOTES_EDIT_NEW_SHOW = "notes_edit_new_show"
        const val NOTES_EDIT_FUC_CLICK = "notes_edit_fuc_click"
        const val NOTES_EDIT_MENU_CLICK = "notes_edit_menu_click"
        const val NOTES_EDIT_STYLE_CLICK = "notes_edit_style_click"
        const val NOTES_EDIT_INSERT_PIC = "notes_edit_insert_pic"
        const val VAULT_IMPORT_SHARE_SHOW = "vault_import_share_show"
        const val VAULT_IMPORT_SHARE_TASK_RESULT = "vault_import_share_task_result"
        const val VAULT_IMPORT_HELP_RECORD = "vault_import_help_record"
        const val CLEAN_SCAN_START = "clean_scan_start"
        const val CLEAN_SCAN_JUNK = "clean_scan_junk"
        const val CLEAN_SCAN_CLICK_CHECK = "clean_scan_click_check"
        const val CLEAN_SCAN_CLICK_CLEAN = "clean_scan_click_clean"
        const val CLEAN_SCAN_ACTIVE_EXIT = "clean_scan_active_exit"
        const val CLEAN_RESULT_SHOW = "clean_result_show"
        const val CLEAN_RESULT_CLICK = "clean_result_click"
        const val CLEAN_APP_CACHE_SHOW = "clean_app_cache_show"
        const val CLEAN_APP_CACHE_CLICK = "clean_app_cache_click"
        const val CLEAN_AUTH_NEC_SHOW = "clean_auth_nec_show"
        const val CLEAN_AUTH_NEC_ENABLE = "clean_auth_nec_enable"
        const val CLEAN_AUTH_NEC_SUC = "clean_auth_nec_suc"
        const val CLEAN_AUTH_SUP_SHOW = "clean_auth_sup_show"
        const val CLEAN_AUTH_SUP_ENABLE = "clean_auth_sup_enable"
        const val CLEAN_AUTH_SUP_SUC = "clean_auth_sup_suc"
        const val NOTIF_MSG_CLEAN_SHOW = "notif_msg_clean_show"
        const val NOTIF_MSG_CLEAN_CLICK = "notif_msg_clean_click"
        const val FLOAT_CLEAN_APP_SHOW = "float_clean_app_show"
        const val FLOAT_CLEAN_APP_CLICK = "float_clean_app_click"
        const val FLOAT_CLEAN_UNINSTALL_SHOW = "float_clean_uninstall_show"
        /**
         * Last constant in the catalogue; the floating-window clean events come in show and click
         * pairs like most groups above.
         */
        const val FLOAT_CLEAN_UNINSTALL_CLICK = "float_clean_uninstall_click"
    }

    //上传授权状态
    fun reportAuthStatus(context: Activity) {
        // Builds one string map of permission states, each "on" or "off", and sends it as a single
        // event. Seven keys are always present (storage, app_usage, float, notif_msg, notif_acc,
        // camera, power_save). "alarm" is added only on Android 12 and up, and "back_run" only on
        // MIUI or vivo ROMs. For example, an Android 11 device with neither ROM sends 7 keys, and
        // an Android 13 MIUI device sends 9.
        val map = hashMapOf<String, String>().apply {
            put(
                "storage", if (PermissionHelper.hasStoragePermission(context)) {
                    "on"
                } else {
                    "off"
                }
            )
            // Usage-access state from DeviceChecker; a false result is reported as "off", with no
            // separate value for unknown.
            put(
                "app_usage", if (DeviceChecker.hasUsageAccess(context)) {
                    "on"
                } else {
                    "off"
                }
            )
            put(
                "float", if (FeatureChecker.hasOverlayPermission(context)) {
                    "on"
                } else {
                    "off"
                }
            )
            // Only a state equal to 0 counts as "on". Every other value returned by
            // getNotificationPermissionState is reported as "off", so a third state cannot be told
            // apart from denied in the report.
            put(
                "notif_msg",
                if (PermissionHelper.getNotificationPermissionState(context) == 0) {
                    "on"
                } else {
                    "off"
                }
            )
            // This check takes no context, unlike the others in this map.
            put(
                "notif_acc", if (NotifListenerHelper.isListenerEnabled()) {
                    "on"
                } else {
                    "off"
                }
            )
            // Standard runtime-permission check: "on" only when CAMERA is PERMISSION_GRANTED,
            // "off" for PERMISSION_DENIED.
            put(
                "camera",
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    "on"
                } else {
                    "off"
                }
            )
            // "on" means the app is exempt from battery optimisation, as reported by the
            // isBatteryOptimizationIgnored extension on the Activity.
            put(
                "power_save", if (context.isBatteryOptimizationIgnored()) {
                    "on"
                } else {
                    "off"
                }
            )

            // Android 12 以上精确闹钟权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Exact-alarm status counts as "on" only when it equals 1; any other status
                // becomes "off". Below API 31 (Build.VERSION_CODES.S) the key is left out rather
                // than sent as "off".
                put(
                    "alarm", if (AlarmClockUtil.getExactAlarmPermissionStatus(context) == 1) {
                        "on"
                    } else {
                        "off"
                    }
                )
            }

            // MIUI 或 vivo 机型才有“后台运行”字段
            if (RomChecker.isRom("MIUI") || RomChecker.isRom("VIVO")) {
                // Added only when RomChecker reports MIUI or VIVO, so on other ROMs the key is
                // missing rather than set to "off".
                put(
                    "back_run", if (BackgroundPermissionUtil.hasBackgroundPermission(context)) {
                        "on"
                    } else {
                        "off"
                    }
                )
            }
        }
        // Sends through the application context rather than the Activity. The coroutine started by
        // upload therefore captures the application object instead of this Activity.
        uploadWithAppContext("check_auth_status", map)
    }
    //上传事件
    fun upload(context: Context?, name: String, map: Map<String, Any?>? = null) {
        // A null context or an empty name drops the event silently, with no error and no log. A
        // blank name made only of spaces is not empty and still goes through.
        if (context == null) return
        if (name.isEmpty()) return
        // track2 runs inside the launched block, so upload returns before the event is built. The
        // map reference is captured, not copied, here; a caller that changes a mutable map after
        // this call may affect what gets sent.
        CoroutineLauncher.launch {
            track2(context, name, map)
        }
    }

    /**
     * For callers without a context. If BaseApp.getApplicationInstance() yields null, upload's
     * null check drops the event.
     */
    fun uploadWithAppContext(name: String, map: Map<String, Any?>? = null) {
        upload(BaseApp.getApplicationInstance(), name, map)
    }
    //上传事件
    private fun track2(context: Context, event: String, map: Map<String, Any?>? = null) {
        // The common properties are written first and the caller's entries after. A caller key
        // that matches a common key, such as "tz", therefore replaces the common value. Because
        // null caller values are skipped, a null never removes a common property.
        val mutableEntityMap: MutableMap<String, Any?> = mutableMapOf()
        mutableEntityMap.put("system", "android")
        mutableEntityMap.put("dev_vn", Build.VERSION.RELEASE)
        // Version name and code are fixed strings in this method, not read from the installed
        // package; a release with a new version must update both here.
        mutableEntityMap.put("app_vn", "2.5.0")
        mutableEntityMap.put("app_vc", "22250")
        // Each of these identifiers comes from AppHelp and is stored under the key shown, whatever
        // its name suggests.
        mutableEntityMap.put("um_id", AppHelp.getChannelId(context))
        mutableEntityMap.put("app_id", AppHelp.getDeviceId(context))
        mutableEntityMap.put("client_info", AppHelp.getRandomId())
        // The offset comes back as a number and is stored as its decimal string, in line with
        // every other value in this map.
        mutableEntityMap.put("tz", AppHelp.getTimezoneOffsetMinutes().toString())
        mutableEntityMap.put("now_time", AppHelp.formatDateTime())
        mutableEntityMap.put("user_lang", AppHelp.getLanguage3())
        // Country code of the JVM default locale at the time this runs, which may be an empty
        // string when the locale has no country.
        mutableEntityMap.put("user_country", Locale.getDefault().country)
        // A null stored install referrer is sent as an empty string, so the "referrer" key is
        // always present.
        mutableEntityMap.put("referrer", ConfigMMKV.installReferrer ?: "")
        val newAppType = AppHelp.getUserType()
        // "user_new" is added only when getUserType returns a non-empty value; otherwise the key
        // is left out rather than sent empty.
        if (!StringUtils.isEmpty(newAppType)) {
            mutableEntityMap.put("user_new", newAppType)
        }
        // Caller properties are copied one by one; entries whose value is null are skipped
        // entirely, key included.
        map?.forEach { (key, value) ->
            if (value != null) {
                mutableEntityMap.put(
                    key, when (value) {
                        is String -> if (value.length > 255) value.substring(0, 255) else value
                        is Int -> value.toString()
                        else -> value.toString()
                    }
                )
            }
        }
        // JSONObject is built from the merged map, whose values are all strings, and the SDK's
        // shared instance records it under the given event name.
        SensorsDataAPI.sharedInstance().track(event, JSONObject(mutableEntityMap))
    }
}
