/*
 * Looks up Chinese characters in a dictionary database through DataManager and turns cursor rows
 * into WordInfo values. Each query overload creates a new DataManager.DictionaryData bound to
 * mDataManager and returns an open Cursor, and the static helpers build OR-joined placeholder
 * clauses for stroke and five-element filters. The queryWordInfo family reads one positioned row
 * and fills both character forms, pinyin, tone and gender flags. It then maps the five-element
 * text to its index in the naming_wu_xing string array, and the JieShi variants add a zodiac
 * column and the explanation text.
 */
package oms.mmc.naming.modul;

import android.content.Context;
import android.database.Cursor;

import oms.mmc.e.g;
import oms.mmc.fortunetelling_lib.measuringtools.naming.R;

public class DictionaryGuide {
  /**
   * Obtained once in the constructor from DataManager.initInstantiate and used by every query
   * method; getmDataManager exposes the same reference.
   */
  private DataManager mDataManager;
  private static final String TABLE_NAME = "hanziLib";

  public static final String COLUMN_JIANTI = "jianti"; // 简体汉字
  public static final String COLUMN_BIHUAJ = "bihuajianti"; // 简体汉字笔画
  public static final String COLUMN_WUXING = "wuxing"; // 五行
  public static final String COLUMN_FANTI = "fanti"; // 繁体汉字
  public static final String COLUMN_BIHUAF = "bihua"; // 繁体汉字笔画
  public static final String COLUMN_PINYIN = "pinyin"; // 拼音
  public static final String COLUMN_JI_XIONG = "jixiong"; // 吉凶
  public static final String COLUMN_CHANG_YONG_ZI = "changyongzi"; // 常用字
  public static final String COLUMN_ID = "ID"; // 汉子ID
  public static final String COLUMN_SHENGMU = "shengmu"; // 声母
  public static final String COLUMN_YUNMU = "yunmu"; // 韵母
  public static final String COLUMN_YINDIAO = "yindiao"; // 音调
  public static final String COLUMN_RECOMMEND = "recommend"; // 推荐
  public static final String COLUMN_FAMLEONLY = "femaleonly"; // 女
  public static final String COLUMN_MALEONLY = "maleonly"; // 男
  public static final String COLUMN_BLACK_LIST = "blacklist";
  public static final String COLUMN_JIESHI = "jieshi";

  /**
   * Twelve zodiac column names in a fixed order. queryWordInfo(Cursor, int) uses its int as the
   * index, so 0 reads sxshu and 11 reads sxzhu, and any value outside 0..11 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final String COLUMNS_SHENGXIAOS[] = {
    "sxshu", "sxniu", "sxhu", "sxtu", "sxlong", "sxshe", "sxma", "sxyang", "sxhou", "sxji",
    "sxgou", "sxzhu" };

  private Context mContext;

  public DictionaryGuide(Context paramContext) {
    // The context is kept for resource lookups in the row mappers; when it is null, rows are still
    // read but wuxingID is not assigned.
    this.mContext = paramContext;
    this.mDataManager = DataManager.initInstantiate(this.mContext);
  }

  /**
   * Builds a parenthesised clause with num placeholders joined by OR; for example, num 3 gives
   * "(bihua=? or bihua=? or bihua=?)". The caller must pass exactly num selection arguments, and
   * num 0 yields "()".
   */
  public static String getBiHuaFSelection(int num) {
    StringBuilder selection = new StringBuilder();
    selection.append("(");
    for (int i = 0; i < num; i++) {
      if (i != 0) {
        selection.append(" or ");
      }
      selection.append(COLUMN_BIHUAF).append("=?");
    }
    selection.append(")");
    return selection.toString();
  }

  /**
   * Same shape with the not-equal operator: num 2 gives "(wuxing<>? or wuxing<>?)", with one
   * argument per placeholder.
   */
  public static String getWuXingRecommdSelection(int num) {
    StringBuilder selection = new StringBuilder();
    selection.append("(");
    for (int i = 0; i < num; i++) {
      if (i != 0) {
        selection.append(" or ");
      }
      selection.append(COLUMN_WUXING).append("<>?");
    }
    selection.append(")");
    return selection.toString();
  }

  /**
   * Equality form of the five-element clause. For example, num 2 gives "(wuxing=? or wuxing=?)",
   * which matches a row whose wuxing equals either supplied value.
   */
  public static String getWuXingSelection(int num) {
    StringBuilder selection = new StringBuilder();
    selection.append("(");
    for (int i = 0; i < num; i++) {
      if (i != 0) {
        selection.append(" or ");
      }
      selection.append(COLUMN_WUXING).append("=?");
    }
    selection.append(")");
    return selection.toString();
  }

  public DataManager getmDataManager() {
    return mDataManager;
  }

  public Cursor query(String paramString, String[] paramArrayOfString) {
    // A fresh DictionaryData inner instance is made for each call. The returned Cursor belongs to
    // the caller, who must close it, as the single-row overloads below do.
    return this.mDataManager.new DictionaryData().query(paramString, paramArrayOfString);
  }

  public Cursor query(String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2, String paramString3, String paramString4) {
    return this.mDataManager.new DictionaryData().query(paramArrayOfString1, paramString1, paramArrayOfString2, paramString2, paramString3, paramString4);
  }

  public Cursor queryFromWebDb(String paramString1, String[] paramArrayOfString, String paramString2) {
    // Same delegation on the web database path; the meaning of each argument is set by
    // DictionaryData.queryFromWebDb.
    return this.mDataManager.new DictionaryData().queryFromWebDb(paramString1, paramArrayOfString, paramString2);
  }

  public Cursor queryFromWebDb(String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2, String paramString3, String paramString4, String paramString5) {
    return this.mDataManager.new DictionaryData().queryFromWebDb(paramArrayOfString1, paramString1, paramArrayOfString2, paramString2, paramString3, paramString4, paramString5);
  }

  public WordInfo queryWordInfo(Cursor paramCursor) {
    WordInfo localWordInfo = new WordInfo();
    // Expects the cursor to sit on a row that has every column read here, looked up by name rather
    // than by position.
    localWordInfo.getJianTi().setZi(paramCursor.getString(paramCursor.getColumnIndex(COLUMN_JIANTI)));
    localWordInfo.getJianTi().biHua = paramCursor.getInt(paramCursor.getColumnIndex(COLUMN_BIHUAJ));
    localWordInfo.wuXing = paramCursor.getString(paramCursor.getColumnIndex(COLUMN_WUXING));
    localWordInfo.pinYin = paramCursor.getString(paramCursor.getColumnIndex(COLUMN_PINYIN));
    localWordInfo.getFanTi().setZi(paramCursor.getString(paramCursor.getColumnIndex(COLUMN_FANTI)));
    localWordInfo.getFanTi().biHua = paramCursor.getInt(paramCursor.getColumnIndex(COLUMN_BIHUAF));
    localWordInfo.setYunwu(paramCursor.getString(paramCursor.getColumnIndex(COLUMN_YUNMU)));
    localWordInfo.setShengwu(paramCursor.getString(paramCursor.getColumnIndex(COLUMN_SHENGMU)));
    localWordInfo.setYindiao(paramCursor.getInt(paramCursor.getColumnIndex(COLUMN_YINDIAO)));
    localWordInfo.femaleonly = paramCursor.getInt(paramCursor.getColumnIndex(COLUMN_FAMLEONLY));
    localWordInfo.maleonly = paramCursor.getInt(paramCursor.getColumnIndex(COLUMN_MALEONLY));
    // The loop does not stop at the first match, so the last equal entry sets wuxingID. If no
    // entry matches, wuxingID keeps its default 0, which reads the same as a match at index 0.
    if (this.mContext != null) {
      String[] localObject = this.mContext.getResources().getStringArray(R.array.naming_wu_xing);
      for (int i = 0; i < localObject.length; i++) {
        if (localObject[i].equals(localWordInfo.getWuXing())) {
          localWordInfo.setWuxingID(i);
        }
      }
    }
    return localWordInfo;
  }

  public WordInfo queryWordInfo(Cursor paramCursor, int paramInt) {
    WordInfo localWordInfo = queryWordInfo(paramCursor);
    // paramInt picks the zodiac column from COLUMNS_SHENGXIAOS; for example, 4 reads sxlong. The
    // cursor must include that column.
    localWordInfo.shengXiaoXiJi = paramCursor.getInt(paramCursor.getColumnIndex(COLUMNS_SHENGXIAOS[paramInt]));
    return localWordInfo;
  }

  public WordInfo queryWordInfo(String paramString, String[] paramArrayOfString) {
    // Only the first row is converted. null is returned when nothing matches, and the cursor is
    // closed in both cases.
    Cursor localCursor = query(paramString, paramArrayOfString);
    WordInfo localObject = null;
    if (localCursor.moveToNext()) {
      localObject = queryWordInfo(localCursor);
    }
    localCursor.close();
    return localObject;
  }

  public WordInfo[] queryWordInfo(char[] paramArrayOfChar) {
    // Runs one query per character, matching it as either the simplified or the traditional form.
    // The result has the input's length and holds null where a character was not found.
    String localString = COLUMN_JIANTI + "=? or " + COLUMN_FANTI + "=?";
    WordInfo[] arrayOfWordInfo = new WordInfo[paramArrayOfChar.length];
    for (int i = 0; i < paramArrayOfChar.length; i++) {
      String str = String.valueOf(paramArrayOfChar[i]);
      WordInfo localObject = queryWordInfo(localString, new String[]{str, str});
      arrayOfWordInfo[i] = localObject;
    }
    return arrayOfWordInfo;
  }

  public WordInfo queryWordInfoFromWebDb(Cursor paramCursor) {
    // Web database rows are mapped with the jianti column filling both character forms and the
    // bihua column filling both stroke counts. Both gender flags are set to 0, and the
    // five-element index lookup works as in queryWordInfo.
    WordInfo localWordInfo = new WordInfo();
    localWordInfo.getJianTi().setZi(paramCursor.getString(paramCursor.getColumnIndex(COLUMN_JIANTI)));
    localWordInfo.getJianTi().biHua = paramCursor.getInt(paramCursor.getColumnIndex(COLUMN_BIHUAF));
    localWordInfo.wuXing = paramCursor.getString(paramCursor.getColumnIndex(COLUMN_WUXING));
    localWordInfo.pinYin = paramCursor.getString(paramCursor.getColumnIndex(COLUMN_PINYIN));
    localWordInfo.getFanTi().setZi(paramCursor.getString(paramCursor.getColumnIndex(COLUMN_JIANTI)));
    localWordInfo.getFanTi().biHua = paramCursor.getInt(paramCursor.getColumnIndex(COLUMN_BIHUAF));
    localWordInfo.setYunwu(paramCursor.getString(paramCursor.getColumnIndex(COLUMN_YUNMU)));
    localWordInfo.setShengwu(paramCursor.getString(paramCursor.getColumnIndex(COLUMN_SHENGMU)));
    localWordInfo.setYindiao(paramCursor.getInt(paramCursor.getColumnIndex(COLUMN_YINDIAO)));
    localWordInfo.femaleonly = 0;
    localWordInfo.maleonly = 0;
    if (this.mContext != null) {
      String[] localObject = this.mContext.getResources().getStringArray(R.array.naming_wu_xing);
      for (int i = 0; i < localObject.length; i++) {
        if (localObject[i].equals(localWordInfo.getWuXing())) {
          localWordInfo.setWuxingID(i);
        }
      }
    }
    return localWordInfo;
  }

  public WordInfo queryWordInfoWithJieShi(Cursor paramCursor, int paramInt) {
    WordInfo localWordInfo = queryWordInfo(paramCursor, paramInt);
    localWordInfo.jieShi = paramCursor.getString(paramCursor.getColumnIndex(COLUMN_JIESHI));
    // When the language setting is not 0, the explanation is passed through g.b, and the one
    // character right after the first "<b>" is replaced by the simplified character. For
    // "<b>X</b>", indexOf gives 0, so chars 3..4 are replaced. If the tag is absent, indexOf gives
    // -1 and the character at index 2 is replaced.
    if (DataManager.getLanguage() != 0) {
      String jieShi = g.b(localWordInfo.getJieShi());
      StringBuilder sb = new StringBuilder(jieShi);
      int del = jieShi.indexOf("<b>");
      sb.replace(del + 3, del + 4, localWordInfo.getJianTi().getZi());
      jieShi = sb.toString();
      localWordInfo.jieShi = jieShi;
    }
    return localWordInfo;
  }

  public WordInfo[] queryWordInfoWithJieShi(char[] paramArrayOfChar, int paramInt) {
    // Works like queryWordInfo(char[]) but adds the zodiac value and explanation. Each cursor is
    // closed after its character, and characters with no row leave null slots.
    String localString = COLUMN_JIANTI + "=? or " + COLUMN_FANTI + "=?";
    WordInfo[] arrayOfWordInfo = new WordInfo[paramArrayOfChar.length];
    for (int i = 0; i < paramArrayOfChar.length; i++) {
      String str = String.valueOf(paramArrayOfChar[i]);
      Cursor localCursor = query(localString, new String[]{str, str});
      if (localCursor.moveToNext()) {
        WordInfo localWordInfo = queryWordInfoWithJieShi(localCursor, paramInt);
        arrayOfWordInfo[i] = localWordInfo;
      }
      localCursor.close();
    }
    return arrayOfWordInfo;
  }

  /**
   * 字信息:简体和繁体(包括字，笔画)， 五行，拼音，字解
   */
  public static class WordInfo implements Cloneable
  {
      /**
       * Each Word is an inner instance tied to this WordInfo. String fields start empty, except
       * shengwu and yunwu, which stay null until set.
       */
      public Word jianTi = new Word();
      public Word fanTi = new Word();
      public String wuXing = "";
      public String pinYin = "";
      public String shengwu;
      public String yunwu;
      public String jieShi = "";
      public int wuxingID;
      public int yindiao;
      public int maleonly;//男生用字
      public int femaleonly;//女生用字
      public int shengXiaoXiJi;
      public int id;

      public Word getJianTi()
      {
          return this.jianTi;
      }

      public Word getFanTi()
      {
          return this.fanTi;
      }

      public String getWuXing()
      {
          return this.wuXing;
      }

      public String getPinYin()
      {
          return this.pinYin;
      }

      public String getShengwu()
      {
          return this.shengwu;
      }

      public String getYunwu()
      {
          return this.yunwu;
      }

      public void setShengwu(String paramString)
      {
          this.shengwu = paramString;
      }

      public void setYunwu(String paramString)
      {
          this.yunwu = paramString;
      }

      /**
       * 获取字解
       */
      public String getJieShi()
      {
          return this.jieShi;
      }

      public String toString()
      {
          return "WordInfo{jianTi=" + this.jianTi + ", fanTi=" + this.fanTi + ", wuXing='" + this.wuXing + '\'' + ", pinYin='" + this.pinYin + '\'' + ", shengwu='" + this.shengwu + '\'' + ", yunwu='" + this.yunwu + '\'' + ", jieShi='" + this.jieShi + '\'' + ", wuxingID=" + this.wuxingID + ", yindiao=" + this.yindiao + ", maleonly=" + this.maleonly + ", femaleonly=" + this.femaleonly + ", shengXiaoXiJi=" + this.shengXiaoXiJi + ", id=" + this.id + '}';
      }

      /**
       * 获得繁体字笔画
       */
      public int getIdealBiHua()
      {
          return this.fanTi.getBiHua();
      }

      /**
       * 截取拼音到位置不超过10的最后一个逗号之前
       */
      public String simplifyPinYin()
      {
          // Searches commas from index 1 onward, so a comma at index 0 is ignored, and remembers
          // the last one at position 10 or less. For "zhong,chong,tong" the commas are at 5 and
          // 11, so 5 is kept and "zhong" is returned. A string of length 10 or less, such as
          // "ai,yi", comes back whole, and so does a longer one with no comma at or before 10.
          int length = this.pinYin.length();
          int i = 0;
          while (true)
          {
              i = this.pinYin.indexOf(",", i + 1);
              if (i == -1)
                  i = this.pinYin.length();
              if (i <= 10)
              {
                  if (i != this.pinYin.length())
                  {
                      length = i;
                      continue;
                  }
              }
              else
                  i = length;
              return this.pinYin.substring(0, i);
          }
      }

      public void setWuxingID(int paramInt)
      {
          this.wuxingID = paramInt;
      }

      public int getWuxingID()
      {
          return this.wuxingID;
      }

      /**
       * 设置音调
       * @param paramInt
       */
      public void setYindiao(int paramInt)
      {
          this.yindiao = paramInt;
      }

      public int getYindiao()
      {
          return this.yindiao;
      }

      public int getShengXiaoXiJi()
      {
          return this.shengXiaoXiJi;
      }

      public int getId()
      {
          return this.id;
      }

      public void setId(int paramInt)
      {
          this.id = paramInt;
      }

      public Word getSuitableWord() {
          // A language setting of 0, or a blank traditional form, selects the simplified Word;
          // otherwise the traditional one is used.
          return (DataManager.getLanguage() == 0 || "".equals(this.getFanTi().getZi().trim())) ? this.getJianTi() : this.getFanTi();
      }

      @Override
      public WordInfo clone() {
          // super.clone copies fields shallowly, so both Word objects are cloned to keep the copy
          // from sharing them; strings are immutable and the ints are copied by value. WordInfo is
          // Cloneable, so super.clone does not throw here, but if it did, null would be returned.
          WordInfo w = null;
          try {
              w = (WordInfo)super.clone();
              w.jianTi = w.jianTi.clone();
              w.fanTi = w.fanTi.clone();
          } catch (CloneNotSupportedException e) {
              e.printStackTrace();
          }
          return w;
      }

      /**
       * Non-static, so each Word is created through an enclosing WordInfo; setZi returns this so
       * calls can be chained.
       */
      public class Word implements Cloneable
      {
          public String zi;
          public int biHua;

          public String getZi()
          {
              return this.zi;
          }

          public Word setZi(String paramString)
          {
              this.zi = paramString;
              return this;
          }

          public int getBiHua()
          {
              return this.biHua;
          }

          public String toString()
          {
              return "Word{zi='" + this.zi + '\'' + ", biHua=" + this.biHua + '}';
          }
          @Override
          public Word clone() {
              // A shallow copy is enough here because zi is an immutable String and biHua is a
              // primitive.
              Word w = null;
              try {
                  w = (Word)super.clone();
              } catch (CloneNotSupportedException e) {
                  e.printStackTrace();
              }
              return w;
          }
      }
  }
}
