package com.utils.android.library;

public final class R {
    private R(){

    }
    public static final class id{
        public static final int icon=0x7f07001f;
        private id() {
        }
    }
    public static final class string{

        public static final int app_name = 0x7f0b0000;
        private string() {
        }
    }
    public static final class style{
        public static final int AppTheme=0x7f0c0001;
        private style() {
        }
    }
}
