package VelneLor.MessageSpeaker;

/** Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int intent_actions=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int ListViewList=0x7f060000;
        public static final int TextViewMessage=0x7f060001;
    }
    public static final class layout {
        public static final int pick_intent_activity=0x7f030000;
        public static final int pick_intent_list_item=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
