/*
 * Maps a level number to its score ceiling, its title, a "LvN." prefixed title, and the score
 * still needed to reach that ceiling, following the table below. Each method is an independent
 * switch.
 */
package nlwl.com.ui.utils;

public class LvUtils {
    //    <= 100：lv1
//    101 - 200：lv2
//    201 - 400：lv3
//    401 - 800：lv4
//    801 - 1600：lv5
//    1601 - 3200：lv6
//    3201 - 6400：lv7
//    6401 - 12800：lv8
//    12801 - 25600：lv9
//    > 25600：lv10

    public static int getLvNow(int lv) {
        // Level 10 and any level not listed, such as 0, negative values or 11, all give 99999. For
        // example, lv 3 gives 400, the top of the 201–400 band.
        int standard = 99999;
        switch (lv) {
            case 1:
                standard = 100;
                break;
            case 2:
                standard = 200;
                break;
            case 3:
                standard = 400;
                break;
            case 4:
                standard = 800;
                break;
            case 5:
                standard = 1600;
                break;
            case 6:
                standard = 3200;
                break;
            case 7:
                standard = 6400;
                break;
            case 8:
                standard = 12800;
                break;
            case 9:
                standard = 25600;
                break;
            case 10:
                standard = 99999;
                break;
        }
        return standard;
    }

    public static String getLvStr(int lv) {
        // Levels above 10 return the top title here. Any other unlisted level, such as 0 or -3,
        // hits default, which shares case 1's title.
        if (lv > 10) {
            return "独孤求败";
        }
        String name = "独孤求败";
        switch (lv) {
            case 1:
            default:
                name = "初入江湖";
                break;
            case 2:
                name = "初露锋芒";
                break;
            case 3:
                name = "江湖少侠";
                break;
            case 4:
                name = "江湖大侠";
                break;
            case 5:
                name = "武林高手";
                break;
            case 6:
                name = "英雄豪杰";
                break;
            case 7:
                name = "名震江湖";
                break;
            case 8:
                name = "一代宗师";
                break;
            case 9:
                name = "笑傲江湖";
                break;
            case 10:
                name = "独孤求败";
                break;
        }
        return name;
    }

    public static String getLvStrNew(int lv) {
        // Same mapping as getLvStr, with a "LvN." prefix: 11 and above give the level-10 title,
        // and 0 or negative values give the level-1 title.
        if (lv > 10) {
            return "Lv10.独孤求败";
        }
        String name = "Lv10.独孤求败";
        switch (lv) {
            case 1:
            default:
                name = "Lv1.初入江湖";
                break;
            case 2:
                name = "Lv2.初露锋芒";
                break;
            case 3:
                name = "Lv3.江湖少侠";
                break;
            case 4:
                name = "Lv4.江湖大侠";
                break;
            case 5:
                name = "Lv5.武林高手";
                break;
            case 6:
                name = "Lv6.英雄豪杰";
                break;
            case 7:
                name = "Lv7.名震江湖";
                break;
            case 8:
                name = "Lv8.一代宗师";
                break;
            case 9:
                name = "Lv9.笑傲江湖";
                break;
            case 10:
                name = "Lv10.独孤求败";
                break;
        }
        return name;
    }

    public static int getLvStrNewNeed(int lv, int shoot) {
        // Starts at 100, so level 1 and every unlisted level (0, negative, above 10) use the
        // level-1 ceiling, unlike getLvNow's 99999.
        int standard = 100;
        switch (lv) {
            case 2:
                standard = 200;
                break;
            case 3:
                standard = 400;
                break;
            case 4:
                standard = 800;
                break;
            case 5:
                standard = 1600;
                break;
            case 6:
                standard = 3200;
                break;
            case 7:
                standard = 6400;
                break;
            case 8:
                standard = 12800;
                break;
            case 9:
                standard = 25600;
                break;
            case 10:
                standard = 99999;
                break;
        }
        // The result is the ceiling minus the score. Level 3 with a score of 250 gives 400 - 250 =
        // 150. The result goes negative once the score passes the ceiling: level 1 with 120 gives
        // -20.
        return standard - shoot;
    }

}
