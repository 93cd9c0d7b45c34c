/*
 * Looks up a target branch from the year branch in XIANCHI_TAOHUA. It then counts how many of the
 * month, day and hour branches equal that target, and lists which years from 2014 to 2049 have
 * that target as their year branch.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

/**
 * 计算咸池桃花
 * 计算流年桃花
 */
public class XianchiTaohuaUtils {
   /*
    * 咸池，又叫桃花，代表人的性格特征，男人的咸池，主外遇桃花
    */
   public static int[] XIANCHI_TAOHUA = new int[]{9,6,3,0,9,6,3,0,9,6,3,0};

   /**
    * The year branch picks the target but is never compared with it, so the count ranges from 0 to
    * 3.
    */
   public static int getQiangneiTaohuaCount(Lunar lunar){
      int yearzhi = LunarUtils.getNianzhi(lunar);
      int monthzhi = LunarUtils.getYuezhi(lunar);
      int dayzhi = LunarUtils.getRizhi(lunar);
      int hourzhi = LunarUtils.getShizhi(lunar);
      int count = 0;
      // The table repeats every four branches. Year branches 0, 4 and 8 all give 9, so with month
      // branch 5, day branch 9 and hour branch 9 the count is 2.
      int taohua = XIANCHI_TAOHUA[yearzhi];
      if(monthzhi==taohua){
         count += 1;
      }
      if(dayzhi==taohua){
         count += 1;
      }
      if(hourzhi==taohua){
         count += 1;
      }
      return count;
   }
   
   /**
    * 获取流年的桃花
    */
   public static List<Integer> getLiunianTaohua(Lunar lunar){
      List<Integer> list = new ArrayList<Integer>();
      // Checks 36 years, 2014 through 2049 inclusive, and returns them in ascending order; the
      // target is looked up again for each year.
      for(int year=2014;year<2050;year++){
         boolean isH = isHaveLiunianTaohua(lunar,year);
         if(isH){
            list.add(year);
         }
      }
      return list;
   }
   public static boolean isHaveLiunianTaohua(Lunar lunar,int year){
      boolean isHave = false;
      int yearzhi = LunarUtils.getNianzhi(lunar);
      int taohua = XianchiTaohuaUtils.XIANCHI_TAOHUA[yearzhi];
      int liunian = LunarUtils.getNianzhi(year);
      // Compares only the branch of the given year with the target from the chart's year branch.
      if(liunian==taohua){
         isHave = true;
      }
      return isHave;
   }
}
