package com.obrinex.standardbannerbase;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int backgroundColor = 2130968658;
        public static final int circleProgressBarStyle = 2130968759;
        public static final int progressColor = 2130969367;
        public static final int progressStartDegree = 2130969369;
        public static final int progressStrokeWidth = 2130969370;
        public static final int progressTimerStyle = 2130969371;
        public static final int textColor = 2130969523;
        public static final int widthOfTimerLine = 2130969611;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int close_btn = 2131230838;
        public static final int close_btn2 = 2131230839;
        public static final int progress_bar = 2131230994;
        public static final int round = 2131231001;
        public static final int rounded_button = 2131231002;

        private drawable() {
        }
    }

    public static final class font {
        public static final int sf_pro_display_regular = 2131296264;

        private font() {
        }
    }

    public static final class id {
        public static final int activity_player = 2131361874;
        public static final int background_layout = 2131361903;
        public static final int circularProgressbar = 2131361941;
        public static final int close = 2131361946;
        public static final int cr = 2131361960;
        public static final int mywebview = 2131362201;
        public static final int textView = 2131362400;

        private id() {
        }
    }

    public static final class layout {
        public static final int progress_timer = 2131558542;
        public static final int second_ssd_activity = 2131558544;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951662;
        public static final int progress_timer_description = 2131951791;

        private string() {
        }
    }

    public static final class style {
        public static final int Widget_CircularProgressBar = 2132017767;
        public static final int Widget_ProgressTimer = 2132017900;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CircularProgressBar_progressColor = 0;
        public static final int CircularProgressBar_progressStartDegree = 1;
        public static final int CircularProgressBar_progressStrokeWidth = 2;
        public static final int ProgressTimer_android_max = 1;
        public static final int ProgressTimer_android_progress = 2;
        public static final int ProgressTimer_android_text = 3;
        public static final int ProgressTimer_android_textSize = 0;
        public static final int ProgressTimer_backgroundColor = 4;
        public static final int ProgressTimer_progressColor = 5;
        public static final int ProgressTimer_textColor = 6;
        public static final int ProgressTimer_widthOfTimerLine = 7;
        public static final int[] CircularProgressBar = {
                R.attr.progressColor, R.attr.progressStartDegree, R.attr.progressStrokeWidth
        };
        public static final int[] ProgressTimer = {
                android.R.attr.textSize, android.R.attr.max, android.R.attr.progress, android.R.attr.text,
                R.attr.backgroundColor, R.attr.progressColor, R.attr.textColor, R.attr.widthOfTimerLine
        };

        private styleable() {
        }
    }
}
