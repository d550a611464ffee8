package game.dimenson.nizar;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int background=0x7f020001;
        public static final int background2=0x7f020002;
        public static final int body=0x7f020003;
        public static final int body10=0x7f020004;
        public static final int body101=0x7f020005;
        public static final int body11=0x7f020006;
        public static final int body2=0x7f020007;
        public static final int body3=0x7f020008;
        public static final int body4=0x7f020009;
        public static final int body5=0x7f02000a;
        public static final int body6=0x7f02000b;
        public static final int body7=0x7f02000c;
        public static final int body8=0x7f02000d;
        public static final int body9=0x7f02000e;
        public static final int bodyback=0x7f02000f;
        public static final int bodyback1=0x7f020010;
        public static final int bodybackk=0x7f020011;
        public static final int bodyk=0x7f020012;
        public static final int bodyl=0x7f020013;
        public static final int bodyll=0x7f020014;
        public static final int bodym=0x7f020015;
        public static final int bodymdas=0x7f020016;
        public static final int bodymm=0x7f020017;
        public static final int button=0x7f020018;
        public static final int buttonc=0x7f020019;
        public static final int buttone=0x7f02001a;
        public static final int buttonh=0x7f02001b;
        public static final int buttonm=0x7f02001c;
        public static final int buttons=0x7f02001d;
        public static final int eater=0x7f02001e;
        public static final int food=0x7f02001f;
        public static final int ic_launcher=0x7f020020;
    }
    public static final class id {
        public static final int bCharacter=0x7f05002a;
        public static final int bClearDB=0x7f05002f;
        public static final int bExit=0x7f05002d;
        public static final int bHelp=0x7f05002c;
        public static final int bScores=0x7f05002b;
        public static final int bStart=0x7f050029;
        public static final int bStartFinal=0x7f050027;
        public static final int iVBot1=0x7f05000d;
        public static final int iVBot10=0x7f050016;
        public static final int iVBot11=0x7f050017;
        public static final int iVBot12=0x7f050018;
        public static final int iVBot2=0x7f05000e;
        public static final int iVBot3=0x7f05000f;
        public static final int iVBot4=0x7f050010;
        public static final int iVBot5=0x7f050011;
        public static final int iVBot6=0x7f050012;
        public static final int iVBot7=0x7f050013;
        public static final int iVBot8=0x7f050014;
        public static final int iVBot9=0x7f050015;
        public static final int iVEaterEasy=0x7f05001e;
        public static final int iVEaterHard=0x7f050021;
        public static final int iVEaterHard2=0x7f050022;
        public static final int iVEaterHard3=0x7f050023;
        public static final int iVEaterMedium=0x7f05001f;
        public static final int iVEaterMedium2=0x7f050020;
        public static final int rSpeed2=0x7f050025;
        public static final int rSpeed4=0x7f050026;
        public static final int radio0=0x7f050001;
        public static final int radio1=0x7f050002;
        public static final int radio10=0x7f05000b;
        public static final int radio11=0x7f05000c;
        public static final int radio2=0x7f050003;
        public static final int radio3=0x7f050004;
        public static final int radio4=0x7f050005;
        public static final int radio5=0x7f050006;
        public static final int radio6=0x7f050007;
        public static final int radio7=0x7f050008;
        public static final int radio8=0x7f050009;
        public static final int radio9=0x7f05000a;
        public static final int radioGroup1=0x7f050000;
        public static final int radioGroup2=0x7f05001a;
        public static final int rg0=0x7f05001b;
        public static final int rg1=0x7f05001c;
        public static final int rg2=0x7f05001d;
        public static final int rgSpeed=0x7f050024;
        public static final int tvChoose=0x7f050019;
        public static final int tvOver=0x7f050028;
        public static final int tvScoreIs=0x7f050030;
        public static final int tvfinall=0x7f05002e;
    }
    public static final class layout {
        public static final int character=0x7f030000;
        public static final int difficulty=0x7f030001;
        public static final int gameover=0x7f030002;
        public static final int main=0x7f030003;
        public static final int scores=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
