/*
 * Looks up a target branch from the day branch in YUMEN_TAOHUA. It then counts how many of the
 * year, month and hour branches equal that target, and lists which years from 2014 to 2049 have
 * that target as their year branch.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

/**
 * 计算玉门桃花
 * 计算流年桃花
 */
public class YumenTaohuaUtils {
   /*
    * 玉门，又叫桃花，代表人的性格特征，女人的玉门，主外遇桃花
    */
   public static int[] YUMEN_TAOHUA = new int[]{9,6,3,0,9,6,3,0,9,6,3,0};

   public static int getYumenTaohuaCount(Lunar lunar){
      int yearzhi = LunarUtils.getNianzhi(lunar);
      int monthzhi = LunarUtils.getYuezhi(lunar);
      int dayzhi = LunarUtils.getRizhi(lunar);
      int hourzhi = LunarUtils.getShizhi(lunar);
      int count = 0;
      // The day branch picks the target and is not compared with it. For example, day branch 2
      // gives 3, so year branch 3 and hour branch 3 give a count of 2.
      int taohua = YUMEN_TAOHUA[dayzhi];
      if(yearzhi==taohua){
         count += 1;
      }
      if(monthzhi==taohua){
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
      // Checks 36 years, 2014 through 2049 inclusive, and returns them in ascending order.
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
      int dayzhi = LunarUtils.getRizhi(lunar);
      int taohua = YumenTaohuaUtils.YUMEN_TAOHUA[dayzhi];
      int liunian = LunarUtils.getNianzhi(year);
      // Compares only the branch of the given year with the target from the chart's day branch.
      if(liunian==taohua){
         isHave = true;
      }
      return isHave;
   }
}
