/*
 * Supplies the upload endpoints for person records and for performance data. Each returns the
 * sandbox address when LogUtil.debug is set and the production address otherwise.
 */
package oms.mmc.performance.constant;

import oms.mmc.util.LogUtil;

public class UrlConfig {
  public static String getPersonUploadUrl() {
    if (LogUtil.debug) {
      return "https://sandbox-stats.service.example/admin/add/addPerson";
    }else{
      return "https://stats.service.example/admin/add/addPerson";
    }
  }
  public static String getDataUploadUrl() {
    if (LogUtil.debug){
      return "https://sandbox-data.service.example/upload/data";
    }else{
      return "https://data.service.example/upload/data";
    }
  }
}
