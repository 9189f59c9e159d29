package com.zensavia.tvlauncher;

public final class R {
    private R() {}

    public static final class drawable {
        public static int banner = 0x7f040003;
        public static int ic_launcher = 0x7f040010;
        public static int avatar_background = 0x7f040000;
        public static int backdrop_scrim = 0x7f040001;
        public static int background_gradient = 0x7f040002;
        public static int ctrl_chip_background = 0x7f040004;
        public static int ctrl_preset_background = 0x7f040005;
        public static int ctrl_row_ring = 0x7f040006;
        public static int ctrl_tile_background = 0x7f040007;
        public static int dock_background = 0x7f040008;
        public static int ic_audio = 0x7f040009;
        public static int ic_bed = 0x7f04000a;
        public static int ic_clock = 0x7f04000b;
        public static int ic_crown = 0x7f04000c;
        public static int ic_customize = 0x7f04000d;
        public static int ic_grid = 0x7f04000e;
        public static int ic_info = 0x7f04000f;
        public static int ic_lock = 0x7f040011;
        public static int ic_moon = 0x7f040012;
        public static int ic_power = 0x7f040013;
        public static int ic_restart = 0x7f040014;
        public static int ic_search = 0x7f040015;
        public static int ic_sweep = 0x7f040016;
        public static int ic_update = 0x7f040017;
        public static int ic_wallpaper = 0x7f040018;
        public static int ic_wifi = 0x7f040019;
        public static int library_card_background = 0x7f04001a;
        public static int lock_badge_background = 0x7f04001b;
        public static int panel_background = 0x7f04001c;
        public static int pill_background = 0x7f04001d;
        public static int tile_background = 0x7f04001e;
        private drawable() {}
    }

    public static final class id {
        public static int wallpaper = 0x7f05003f;
        public static int root = 0x7f050028;
        public static int dock = 0x7f050014;
        public static int dock_container = 0x7f050015;
        public static int dock_scroll = 0x7f050016;
        public static int icon = 0x7f05001f;
        public static int glass_dock = 0x7f050019;
        public static int library = 0x7f050020;
        public static int library_bg = 0x7f050021;
        public static int library_grid = 0x7f050022;
        public static int library_scroll = 0x7f050023;
        public static int standby = 0x7f05003d;
        public static int pill = 0x7f050024;
        public static int pill_name = 0x7f050025;
        public static int time = 0x7f05003e;
        public static int search_row = 0x7f05002a;
        public static int search_input = 0x7f050029;
        public static int preview_backdrop = 0x7f050026;
        public static int preview_backdrop_image = 0x7f050027;
        public static int card = 0x7f050001;
        public static int glass_pill = 0x7f05001b;
        public static int focus_name = 0x7f050018;
        public static int empty_text = 0x7f050017;
        public static int sheet = 0x7f05002b;
        public static int sheet_scrim = 0x7f05002d;
        public static int sheet_card = 0x7f05002c;
        public static int avatar_initial = 0x7f050000;
        public static int click_catcher = 0x7f050002;
        public static int ctrl_profile = 0x7f05000b;
        public static int ctrl_profile_sub = 0x7f05000c;
        public static int ctrl_search = 0x7f05000e;
        public static int ctrl_ram = 0x7f05000d;
        public static int ctrl_wallpaper = 0x7f050012;
        public static int ctrl_dock_apps = 0x7f050008;
        public static int ctrl_wifi = 0x7f050013;
        public static int ctrl_sleep = 0x7f05000f;
        public static int ctrl_sleep_sub = 0x7f050011;
        public static int ctrl_sleep_now = 0x7f050010;
        public static int ctrl_audio = 0x7f050004;
        public static int ctrl_audio_sub = 0x7f050005;
        public static int ctrl_power = 0x7f05000a;
        public static int ctrl_about = 0x7f050003;
        public static int glass_panel = 0x7f05001a;
        public static int ctrl_panel = 0x7f050009;
        public static int glass_sheet = 0x7f05001c;
        public static int ctrl_dnd = 0x7f050006;
        public static int ctrl_dnd_sub = 0x7f050007;
        // Solat panel + pill
        public static int solat_pill_date = 0x7f050033;
        public static int solat_pill_next = 0x7f050034;
        public static int solat_panel = 0x7f050031;
        public static int solat_head = 0x7f050030;
        public static int solat_date = 0x7f05002f;
        public static int solat_back = 0x7f05002e;
        public static int solat_status = 0x7f050037;
        public static int solat_zone_scroll = 0x7f05003a;
        public static int solat_zone_list = 0x7f050039;
        public static int solat_rows = 0x7f050036;
        public static int glass_solat = 0x7f05001d;
        public static int glass_solat_panel = 0x7f05001e;
        public static int solat_pill = 0x7f050032;
        public static int solat_retry = 0x7f050035;
        public static int solat_times = 0x7f050038;
        public static int solat_zone_sub = 0x7f05003b;
        public static int solat_zones = 0x7f05003c;
        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f060000;
        public static int control_panel = 0x7f060001;
        public static int item_app = 0x7f060002;
        public static int item_library_app = 0x7f060003;
        public static int solat_panel = 0x7f060004;
        private layout() {}
    }

    public static final class string {
        // UI labels
        public static int app_name = 0x7f070003;
        public static int picker_title = 0x7f07002a;
        public static int gallery_title = 0x7f070025;
        public static int gallery_columns = 0x7f070021;
        public static int gallery_grid = 0x7f070022;
        public static int library_add_dock = 0x7f070027;
        public static int tile_menu_display = 0x7f070050;
        public static int tile_menu_remove = 0x7f070053;
        public static int tile_menu_move_left = 0x7f070051;
        public static int tile_menu_move_right = 0x7f070052;
        public static int no_apps = 0x7f070028;
        // Control keys
        public static int ctrl_search_hint = 0x7f070010;
        public static int profile_save = 0x7f070040;
        public static int profile_name = 0x7f07003f;
        public static int profile_initial = 0x7f07003e;
        public static int profile_hint = 0x7f07003d;
        public static int ctrl_about_desc = 0x7f070004;
        public static int ctrl_audio = 0x7f070005;
        public static int ctrl_audio_muted = 0x7f070006;
        public static int ctrl_audio_on = 0x7f070007;
        public static int ctrl_dnd = 0x7f070008;
        public static int ctrl_dnd_on = 0x7f070009;
        public static int ctrl_dock_apps_desc = 0x7f07000a;
        public static int ctrl_pill_desc = 0x7f07000b;
        public static int ctrl_power_off = 0x7f07000c;
        public static int ctrl_profile = 0x7f07000d;
        public static int ctrl_ram_desc = 0x7f07000e;
        public static int ctrl_search_desc = 0x7f07000f;
        public static int ctrl_sleep_minutes = 0x7f070011;
        public static int ctrl_sleep_now_desc = 0x7f070012;
        public static int ctrl_sleep_timer = 0x7f070013;
        public static int ctrl_wallpaper = 0x7f070014;
        public static int ram_freed = 0x7f070041;
        public static int ram_nothing_freed = 0x7f070042;
        // Wallpaper
        public static int gallery_wallpaper = 0x7f070026;
        public static int wallpaper_choose = 0x7f070067;
        public static int wallpaper_prism = 0x7f07006e;
        public static int wallpaper_crimson = 0x7f070069;
        public static int wallpaper_diver = 0x7f07006a;
        public static int wallpaper_blush = 0x7f070066;
        public static int wallpaper_cream = 0x7f070068;
        public static int wallpaper_failed = 0x7f07006b;
        public static int wallpaper_locked = 0x7f07006c;
        public static int wallpaper_no_picker = 0x7f07006d;
        // Wi-Fi
        public static int ctrl_wifi = 0x7f070015;
        // Scroll hints
        public static int dock_min = 0x7f070020;
        public static int dock_full = 0x7f07001f;
        public static int standby_hint = 0x7f07004f;
        // Standby power menu
        public static int power_off_standby = 0x7f07002b;
        public static int power_restart = 0x7f07002c;
        public static int power_restart_denied = 0x7f07002d;
        public static int power_turn_off = 0x7f07002e;
        // Launcher default
        public static int default_already = 0x7f070016;
        public static int default_choose_title = 0x7f070017;
        public static int default_manual = 0x7f070018;
        public static int default_message = 0x7f070019;
        public static int default_not_changed = 0x7f07001a;
        public static int default_not_now = 0x7f07001b;
        public static int default_set = 0x7f07001c;
        public static int default_set_ok = 0x7f07001d;
        public static int default_title = 0x7f07001e;

        // Onboarding
        public static int onboarding_title = 0x7f070029;
        public static int gallery_size = 0x7f070024;
        public static int gallery_px = 0x7f070023;
        public static int pro_headline_size = 0x7f070032;
        public static int pro_headline_wallpaper = 0x7f070033;
        public static int pro_headline_grid = 0x7f070031;
        public static int pro_headline_about = 0x7f070030;
        public static int about_pro_active = 0x7f070000;
        public static int about_pro_row = 0x7f070001;
        public static int about_version = 0x7f070002;
        public static int pro_check = 0x7f07002f;
        public static int pro_making = 0x7f070034;
        public static int pro_no_connection = 0x7f070035;
        public static int pro_no_qr = 0x7f070036;
        public static int pro_paid = 0x7f070037;
        public static int pro_qr_desc = 0x7f070038;
        public static int pro_retry = 0x7f070039;
        public static int pro_scan = 0x7f07003a;
        public static int pro_support = 0x7f07003b;
        public static int pro_title = 0x7f07003c;
        public static int solat_back = 0x7f070043;
        public static int solat_loading = 0x7f070044;
        public static int solat_next = 0x7f070045;
        public static int solat_no_data = 0x7f070046;
        public static int solat_no_internet = 0x7f070047;
        public static int solat_no_internet_short = 0x7f070048;
        public static int solat_offline = 0x7f070049;
        public static int solat_pill_desc = 0x7f07004a;
        public static int solat_retry = 0x7f07004b;
        public static int solat_title = 0x7f07004c;
        public static int solat_tomorrow = 0x7f07004d;
        public static int solat_zone_title = 0x7f07004e;
        public static int update_blocked = 0x7f070054;
        public static int update_current = 0x7f070055;
        public static int update_downloading = 0x7f070056;
        public static int update_failed = 0x7f070057;
        public static int update_feed_url = 0x7f070058;
        public static int update_idle = 0x7f070059;
        public static int update_install_failed = 0x7f07005a;
        public static int update_installed = 0x7f07005b;
        public static int update_installing = 0x7f07005c;
        public static int update_later = 0x7f07005d;
        public static int update_line = 0x7f07005e;
        public static int update_now = 0x7f07005f;
        public static int update_retry = 0x7f070060;
        public static int update_row = 0x7f070061;
        public static int update_row_ready = 0x7f070062;
        public static int update_size = 0x7f070063;
        public static int update_title = 0x7f070064;
        public static int update_unreachable = 0x7f070065;
        private string() {}
    }

    public static final class bool {
        public static int pro_build = 0x7f010000;
        private bool() {}
    }

    public static final class color {
        public static int background = 0x7f020003;
        public static int accent = 0x7f020000;
        public static int text_primary = 0x7f020016;
        public static int text_secondary = 0x7f020017;
        public static int pill_bg = 0x7f020013;
        public static int pill_border = 0x7f020014;
        public static int pill_border_focused = 0x7f020015;
        public static int avatar_bg = 0x7f020001;
        public static int avatar_text = 0x7f020002;
        public static int panel_bg = 0x7f020011;
        public static int panel_border = 0x7f020012;
        public static int ctrl_content = 0x7f020006;
        public static int ctrl_content_dim = 0x7f020009;
        public static int ctrl_content_normal = 0x7f02000a;
        public static int ctrl_content_normal_dim = 0x7f02000b;
        public static int ctrl_content_active = 0x7f020007;
        public static int ctrl_content_active_dim = 0x7f020008;
        public static int ctrl_row_ring = 0x7f02000c;
        public static int ctrl_choice_selected = 0x7f020005;
        public static int ctrl_choice_focus = 0x7f020004;
        public static int dock_bg = 0x7f02000f;
        public static int ctrl_tile_active = 0x7f02000d;
        public static int ctrl_tile_bg = 0x7f02000e;
        public static int library_scrim = 0x7f020010;
        private color() {}
    }

    public static final class dimen {
        public static int page_padding = 0x7f030020;
        public static int solat_zone_row_height = 0x7f030038;
        public static int solat_row_height = 0x7f030034;
        public static int solat_row_gap = 0x7f030033;
        public static int solat_zone_area_text_size = 0x7f030035;
        public static int solat_zone_code_text_size = 0x7f030036;
        public static int solat_zone_list_height = 0x7f030037;
        public static int solat_pill_date_text_size = 0x7f030031;
        public static int solat_pill_next_text_size = 0x7f030032;
        public static int solat_head_height = 0x7f030030;
        public static int solat_gap = 0x7f03002f;
        public static int solat_count_text_size = 0x7f03002e;
        public static int panel_width = 0x7f030024;
        public static int panel_margin_top = 0x7f030022;
        public static int panel_padding = 0x7f030023;
        public static int panel_corner_radius = 0x7f030021;
        public static int ctrl_row_height = 0x7f030009;
        public static int ctrl_tall_height = 0x7f03000e;
        public static int ctrl_profile_height = 0x7f030008;
        public static int ctrl_small_height = 0x7f03000c;
        public static int ctrl_gap = 0x7f030003;
        public static int ctrl_corner_radius = 0x7f030002;
        public static int ctrl_title_text_size = 0x7f030011;
        public static int ctrl_sub_text_size = 0x7f03000d;
        public static int ctrl_icon_size = 0x7f030004;
        public static int ctrl_power_icon_size = 0x7f030007;
        public static int ctrl_lock_badge_size = 0x7f030005;
        public static int ctrl_lock_size = 0x7f030006;
        public static int ctrl_row_ring_stroke = 0x7f03000b;
        public static int ctrl_row_ring_pad = 0x7f03000a;
        public static int ctrl_tile_padding = 0x7f030010;
        public static int ctrl_text_margin_start = 0x7f03000f;
        public static int dock_margin_horizontal = 0x7f030014;
        public static int dock_corner_radius = 0x7f030013;
        public static int dock_padding = 0x7f030015;
        public static int pill_height = 0x7f030029;
        public static int pill_padding_horizontal = 0x7f03002c;
        public static int pill_avatar_margin_start = 0x7f030027;
        public static int avatar_size = 0x7f030000;
        public static int avatar_text_size = 0x7f030001;
        public static int pill_name_margin_start = 0x7f03002a;
        public static int pill_corner_radius = 0x7f030028;
        public static int pill_name_text_size = 0x7f03002b;
        public static int pill_time_text_size = 0x7f03002d;
        public static int time_text_size = 0x7f03003f;
        public static int date_text_size = 0x7f030012;
        // Library
        public static int library_dock_top = 0x7f03001b;
        public static int library_peek_height = 0x7f03001c;
        public static int library_bottom_padding = 0x7f030016;
        public static int library_card_height = 0x7f030017;
        public static int library_card_radius = 0x7f030018;
        public static int library_card_width = 0x7f030019;
        public static int library_cell_padding = 0x7f03001a;
        public static int library_row_spacing = 0x7f03001d;
        public static int library_side_padding = 0x7f03001e;
        public static int library_stack_gap = 0x7f03001f;
        public static int tile_card_height = 0x7f030039;
        public static int tile_card_width = 0x7f03003a;
        public static int tile_corner_radius = 0x7f03003b;
        public static int tile_frame_padding = 0x7f03003c;
        public static int tile_gap = 0x7f03003d;
        public static int tile_label_text_size = 0x7f03003e;
        public static int pay_qr_size = 0x7f030025;
        public static int pay_sheet_width = 0x7f030026;
        // Wallpaper gallery
        public static int wallpaper_sheet_width = 0x7f030040;
        public static int wallpaper_thumb_height = 0x7f030041;
        private dimen() {}
    }

    public static final class style {
        public static int Theme_TVLauncher = 0x7f080000;
        private style() {}
    }
}
