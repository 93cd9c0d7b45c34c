/*
 * Groups four readings for a name, wealth, love, study and career, each held as a small nested
 * object with an integer grade and a text remark. The outer class only stores and returns these
 * objects, so each getter returns null until its setter has been called. The nested fields are
 * public, so they can be set directly as well as through their setters.
 */
package oms.mmc.naming.modul;

/**
 * 八字姓名命运的实体类
 */
public class NameBaZiYunShi {

	/**
	 * References are stored as given and nothing is copied or validated, so the caller and this
	 * object share the nested instances.
	 */
	private CaiYun caiYun;
	private AiQing aiQing;
	private XueYe xueYe;
	private ShiYe shiYe;

	public AiQing getAiQing() {
		return aiQing;
	}
	public CaiYun getCaiYun() {
		return caiYun;
	}
	public ShiYe getShiYe() {
		return shiYe;
	}
	public XueYe getXueYe() {
		return xueYe;
	}
	public void setAiQing(AiQing aiQing) {
		this.aiQing = aiQing;
	}
	public void setCaiYun(CaiYun caiYun) {
		this.caiYun = caiYun;
	}
	public void setShiYe(ShiYe shiYe) {
		this.shiYe = shiYe;
	}
	public void setXueYe(XueYe xueYe) {
		this.xueYe = xueYe;
	}

	/**
	 * 爱情的实体类
	 */
	public static class AiQing {

		/**
		 * No range is enforced on grade and remark may be null; the other three nested classes
		 * have exactly this shape.
		 */
		public int grade;
		public String remark;

		public int getGrade() {
			return grade;
		}
		public String getRemark() {
			return remark;
		}
		public void setGrade(int grade) {
			this.grade = grade;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}

	}

	/**
	 * 财运的实体类
	 */
	public static class CaiYun {

		public int grade;
		public String remark;

		public int getGrade() {
			return grade;
		}
		public String getRemark() {
			return remark;
		}
		public void setGrade(int grade) {
			this.grade = grade;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}

	}

	/**
	 * 事业的实体类
	 */
	public static class ShiYe {

		public int grade;
		public String remark;

		public int getGrade() {
			return grade;
		}
		public String getRemark() {
			return remark;
		}
		public void setGrade(int grade) {
			this.grade = grade;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}

	}

	/**
	 * 学业的实体类
	 */
	public static class XueYe {

		public int grade;
		public String remark;
		public int getGrade() {
			return grade;
		}
		public String getRemark() {
			return remark;
		}
		public void setGrade(int grade) {
			this.grade = grade;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}

	}

}
