package com.sysadex.game.raidenace;

public final class R {

	public static final class attr {
		public static final int layoutManager=0x7f010000;
		public static final int reverseLayout=0x7f010002;
		public static final int spanCount=0x7f010001;
		public static final int stackFromEnd=0x7f010003;
	}

	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f060000;
		public static final int item_touch_helper_swipe_escape_max_velocity=0x7f060001;
		public static final int item_touch_helper_swipe_escape_velocity=0x7f060002;
	}

	public static final class drawable {
		public static final int bg=0x7f020000;
		public static final int button1_confirm=0x7f020001;
		public static final int button_back=0x7f020002;
		public static final int icon=0x7f020003;
		public static final int infobg=0x7f020004;
		public static final int infobg_bottom=0x7f020005;
		public static final int logo1=0x7f020006;
		public static final int logo3=0x7f020007;
		public static final int title1_bg=0x7f020008;
		public static final int title2_bg=0x7f020009;
	}

	public static final class id {
		public static final int bannerView=0x7f07001d;
		public static final int frame_middle=0x7f070006;
		public static final int frame_middle_backgroud_img=0x7f070007;
		public static final int imageView1=0x7f070002;
		public static final int imageView2=0x7f07001c;
		public static final int item_touch_helper_previous_elevation=0x7f070000;
		public static final int linearLayout_ProductName=0x7f07000b;
		public static final int linearLayout_frame_bottom=0x7f070018;
		public static final int linearLayout_title1_bg=0x7f070001;
		public static final int linearLayout_title2_bg=0x7f070003;
		public static final int middle_line_1=0x7f070008;
		public static final int middle_line_2=0x7f07000a;
		public static final int middle_line_3=0x7f070010;
		public static final int middle_line_4=0x7f070015;
		public static final int mmwin_appname=0x7f070009;
		public static final int mmwin_appname_value=0x7f07000c;
		public static final int mmwin_button_cancel=0x7f070004;
		public static final int mmwin_button_ok=0x7f070019;
		public static final int mmwin_count=0x7f070013;
		public static final int mmwin_count_value=0x7f070014;
		public static final int mmwin_frame_end=0x7f07001b;
		public static final int mmwin_goodsname=0x7f07000e;
		public static final int mmwin_goodsname_value=0x7f07000f;
		public static final int mmwin_payprice=0x7f070016;
		public static final int mmwin_payprice_value=0x7f070017;
		public static final int mmwin_productname_value=0x7f07000d;
		public static final int mmwin_title=0x7f070005;
		public static final int mmwin_unitprice=0x7f070011;
		public static final int mmwin_unitprice_value=0x7f070012;
		public static final int textView2=0x7f07001a;
	}

	public static final class integer {
		public static final int google_play_services_version=0x7f080000;
	}

	public static final class layout {
		public static final int arcaderaidenmmactivity=0x7f030000;
		public static final int banner=0x7f030001;
	}

	public static final class string {
		public static final int app_name=0x7f050001;
		public static final int common_google_play_services_unknown_issue=0x7f050000;
		public static final int default_web_client_id=0x7f050002;
		public static final int facebook_app_id=0x7f050003;
		public static final int fb_login_protocol_scheme=0x7f050004;
		public static final int ga_trackingId=0x7f050005;
		public static final int gcm_defaultSenderId=0x7f050006;
		public static final int google_api_key=0x7f050007;
		public static final int google_app_id=0x7f050008;
		public static final int google_crash_reporting_api_key=0x7f050009;
		public static final int mmwin_appname=0x7f05000a;
		public static final int mmwin_appname_value=0x7f05000b;
		public static final int mmwin_button_cancel_text=0x7f05000c;
		public static final int mmwin_button_ok_text=0x7f05000d;
		public static final int mmwin_count=0x7f05000e;
		public static final int mmwin_count_value=0x7f05000f;
		public static final int mmwin_goodsname=0x7f050010;
		public static final int mmwin_goodsname_value=0x7f050011;
		public static final int mmwin_info_bottom_text=0x7f050012;
		public static final int mmwin_payprice=0x7f050013;
		public static final int mmwin_payprice_value=0x7f050014;
		public static final int mmwin_productname=0x7f050015;
		public static final int mmwin_productname_value=0x7f050016;
		public static final int mmwin_text_bottom_middle=0x7f050017;
		public static final int mmwin_text_bottom_right=0x7f050018;
		public static final int mmwin_title=0x7f050019;
		public static final int mmwin_unitprice=0x7f05001a;
		public static final int mmwin_unitprice_value=0x7f05001b;
	}

	public static final class styleable {
		public static final int[] RecyclerView={android.R.attr.orientation,0x7f010000,0x7f010001,0x7f010002,0x7f010003};
		public static final int RecyclerView_android_orientation=0;
		public static final int RecyclerView_layoutManager=1;
		public static final int RecyclerView_reverseLayout=3;
		public static final int RecyclerView_spanCount=2;
		public static final int RecyclerView_stackFromEnd=4;
	}

	public static final class xml {
		public static final int global_tracker=0x7f040000;
	}
}
