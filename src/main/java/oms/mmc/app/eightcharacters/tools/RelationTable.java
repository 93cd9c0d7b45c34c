/*
 * Static lookup tables meant to be chained by index. Each getter reads one cell of TABLE_A (10×10)
 * or TABLE_B (10 rows × 12 columns). Every cell holds 0-9, so any result can serve as the column
 * of the next lookup.
 */
package oms.mmc.app.eightcharacters.tools;

/**
 * 关系表
 */
public class RelationTable {
    
    // 表A (10x10)
    static final int TABLE_A[][] = {
        {0, 1, 3, 2, 5, 4, 7, 6, 9, 8},
        {1, 0, 2, 3, 4, 5, 6, 7, 8, 9},
        {9, 8, 0, 1, 3, 2, 5, 4, 7, 6},
        {8, 9, 1, 0, 2, 3, 4, 5, 6, 7},
        {7, 6, 9, 8, 0, 1, 3, 2, 5, 4},
        {6, 7, 8, 9, 1, 0, 2, 3, 4, 5},
        {5, 4, 7, 6, 9, 8, 0, 1, 3, 2},
        {4, 5, 6, 7, 8, 9, 1, 0, 2, 3},
        {3, 2, 5, 4, 7, 6, 9, 8, 0, 1},
        {2, 3, 4, 5, 6, 7, 8, 9, 1, 0}
    };
    
    // 表B (10x12)
    static final int TABLE_B[][] = {
        {8, 4, 0, 1, 5, 3, 2, 4, 7, 6, 5, 9},
        {9, 5, 1, 0, 4, 2, 3, 5, 6, 7, 4, 8},
        {6, 2, 9, 8, 3, 0, 1, 2, 5, 4, 3, 7},
        {7, 3, 8, 9, 2, 1, 0, 3, 4, 5, 2, 6},
        {4, 1, 7, 6, 0, 9, 8, 1, 3, 2, 0, 5},
        {5, 0, 6, 7, 1, 8, 9, 0, 2, 3, 1, 4},
        {2, 8, 5, 4, 9, 7, 6, 8, 0, 1, 9, 3},
        {3, 9, 4, 5, 8, 6, 7, 9, 1, 0, 8, 2},
        {1, 6, 3, 2, 7, 5, 4, 6, 9, 8, 7, 0},
        {0, 7, 2, 3, 6, 4, 5, 7, 8, 9, 6, 1}
    };
    
    // 获取第一关系（表A）
    public static int getFirstRelation(int monthBranch, int result) {
        // Each row of TABLE_A is a permutation of 0-9 with 0 on the diagonal, e.g. (2, 5) reads
        // row 2, column 5 and gives 2.
        return TABLE_A[monthBranch][result];
    }
    
    // 获取第二关系（表B）
    public static int getSecondRelation(int yearBranch, int tmpA) {
        // The row must be 0-9 and the column 0-11, otherwise an ArrayIndexOutOfBoundsException is
        // thrown; continuing the example, (0, 2) reads TABLE_B[0][2] = 0.
        return TABLE_B[yearBranch][tmpA];
    }
    
    // 获取第三关系（表B）
    public static int getThirdRelation(int monthBranch, int tmpA) {
        return TABLE_B[monthBranch][tmpA];
    }
    
    // 获取第四关系（表A）
    public static int getFourthRelation(int targetBranch, int tmpB) {
        return TABLE_A[targetBranch][tmpB];
    }
    
    // 获取第五关系（表B）
    public static int getFifthRelation(int dayBranch, int tmpA1) {
        return TABLE_B[dayBranch][tmpA1];
    }
    
    // 获取第六关系（表A）
    public static int getSixthRelation(int hourBranch, int tmpB5) {
        return TABLE_A[hourBranch][tmpB5];
    }
    
    // 获取第七关系（表B）
    public static int getSeventhRelation(int sourceBranch, int targetBranch) {
        // Takes its column straight from targetBranch rather than from an earlier lookup, so it
        // can use TABLE_B's full 0-11 width.
        return TABLE_B[sourceBranch][targetBranch];
    }
}
