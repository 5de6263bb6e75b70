package com.seltevel.imagecropper;

/** Automatically generated file. DO NOT MODIFY
 * 
 */
public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f08000f;
        public static final int activity_vertical_margin=0x7f080041;
    }
    public static final class drawable {
        public static final int ic_crop_drag_x=0x7f020103;
        public static final int ic_crop_drag_y=0x7f020104;
        public static final int ic_launcher=0x7f020105;
        public static final int src_image=0x7f0201a4;
        public static final int view_click_bg=0x7f0201c3;
        public static final int view_click_selector=0x7f0201c4;
    }
    public static final class id {
        public static final int CropWindow=0x7f0d0056;
        public static final int TitleView=0x7f0d0057;
    }
    public static final class layout {
        public static final int activity_cropimage=0x7f040018;
    }
    public static final class string {
        public static final int app_name=0x7f07001c;
        public static final int back=0x7f07001d;
        public static final int crop=0x7f07002e;
        public static final int loading=0x7f07004f;
        public static final int reset=0x7f07005e;
        public static final int rotate=0x7f07005f;
        public static final int save=0x7f070060;
        public static final int saving=0x7f070061;
        public static final int title=0x7f070086;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f0a0003;
        public static final int AppTheme=0x7f0a0080;
    }
}
