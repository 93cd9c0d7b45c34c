/*
 * Maps a nested response of recommended goods for two lucky-direction topics, peach blossom and
 * money. Each topic descends through its own chain of wrapper types to eight compass directions,
 * and every direction holds one GoodsInfoBean with images, title, subtitle, price, link and
 * description. The two chains mirror each other field for field but use separate classes, the
 * money side marked with an X suffix, so code for one side can't accept the other's types. Every
 * getter returns its field unchanged, so any level can be null and a reader must check each one on
 * the way down.
 */
package oms.mmc.app.eightcharacters.entity.bean;

import java.util.List;

/**
 * The products shown for today's lucky directions (peach blossom and wealth) in the daily fortune.
 */
public class YunShiAdBean {
    /**
     * Root of the tree; if it is null no direction or product can be reached.
     */
    private DataBean data;

    /**
     * Only wraps the fortuneDirection level; it adds no data of its own.
     */
    public static class DataBean {
        private FortuneDirectionBean fortuneDirection;

        /**
         * Another single-field wrapper, holding the content object that splits into the two
         * topics.
         */
        public static class FortuneDirectionBean {
            private FortunedirectionContentBean fortunedirection_content;

            /**
             * The branch point: peachBlossom and money are the two topics, and either may be set
             * without the other.
             */
            public static class FortunedirectionContentBean {
                /**
                 * Leads to peach blossom goods via peachblossom_content, direction and
                 * direction_content.
                 */
                private PeachBlossomBean peachBlossom;
                /**
                 * Leads to money goods through the X-suffixed chain, which has the same shape as
                 * the peach blossom one.
                 */
                private MoneyBean money;

                /**
                 * Wraps peachblossom_content only; null here cuts off all eight peach blossom
                 * products.
                 */
                public static class PeachBlossomBean {
                    private PeachblossomContentBean peachblossom_content;

                    public static class PeachblossomContentBean {
                        private DirectionBean direction;

                        public static class DirectionBean {
                            private DirectionContentBean direction_content;

                            /**
                             * Holds one slot per compass direction, eight in all; each is its own
                             * class, but all eight only wrap a GoodsInfoBean.
                             */
                            public static class DirectionContentBean {
                                /**
                                 * Full path to the east product:
                                 * getData().getFortuneDirection().getFortunedirection_content().getPeachBlossom().getPeachblossom_content().getDirection().getDirection_content().getEast().getGoods_info(),
                                 * nine getters, each of which can return null.
                                 */
                                private EastBean east;
                                private WestBean west;
                                private SouthBean south;
                                private NorthBean north;
                                /**
                                 * Diagonal directions use camelCase names such as northEast, while
                                 * the wrapper levels use snake_case such as direction_content;
                                 * both spellings are kept as they stand.
                                 */
                                private NorthEastBean northEast;
                                private NorthWestBean northWest;
                                private SouthEastBean southEast;
                                private SouthWestBean southWest;

                                /**
                                 * Each direction class differs from the others only by its name,
                                 * so code that handles any direction should go through
                                 * getGoods_info() and work on the shared GoodsInfoBean.
                                 */
                                public static class EastBean {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class WestBean {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class SouthBean {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class NorthBean {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class NorthEastBean {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class NorthWestBean {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class SouthEastBean {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class SouthWestBean {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                /**
                                 * Returns the field as is, null when that direction has no entry.
                                 */
                                public EastBean getEast() {
                                    return east;
                                }

                                public WestBean getWest() {
                                    return west;
                                }

                                public SouthBean getSouth() {
                                    return south;
                                }

                                public NorthBean getNorth() {
                                    return north;
                                }

                                public NorthEastBean getNorthEast() {
                                    return northEast;
                                }

                                public NorthWestBean getNorthWest() {
                                    return northWest;
                                }

                                public SouthEastBean getSouthEast() {
                                    return southEast;
                                }

                                public SouthWestBean getSouthWest() {
                                    return southWest;
                                }
                            }

                            /**
                             * Returns the eight-direction holder, or null; a null here means no
                             * peach blossom product in any direction.
                             */
                            public DirectionContentBean getDirection_content() {
                                return direction_content;
                            }
                        }

                        public DirectionBean getDirection() {
                            return direction;
                        }
                    }

                    /**
                     * Returns null when peachblossom_content was never set, cutting off the whole
                     * direction tree below it.
                     */
                    public PeachblossomContentBean getPeachblossom_content() {
                        return peachblossom_content;
                    }
                }

                /**
                 * Mirrors PeachBlossomBean, but each nested class is separate, so a helper written
                 * for PeachBlossomBean won't compile against MoneyBean.
                 */
                public static class MoneyBean {
                    private MoneyContentBean money_content;

                    /**
                     * Wraps the money direction level; null here cuts off all eight money
                     * products.
                     */
                    public static class MoneyContentBean {
                        private DirectionBeanX direction;

                        /**
                         * Differs from the peach blossom DirectionBean only by its X suffix and
                         * its enclosing class; its single field has the same shape.
                         */
                        public static class DirectionBeanX {
                            private DirectionContentBeanX direction_content;

                            /**
                             * Same eight direction slots as the peach blossom
                             * DirectionContentBean, each typed by an X-suffixed class.
                             */
                            public static class DirectionContentBeanX {
                                private EastBeanX east;
                                private WestBeanX west;
                                private SouthBeanX south;
                                private NorthBeanX north;
                                private NorthEastBeanX northEast;
                                private NorthWestBeanX northWest;
                                private SouthEastBeanX southEast;
                                private SouthWestBeanX southWest;

                                /**
                                 * Like EastBean, it wraps only a GoodsInfoBean, the one type both
                                 * topics share, so a product read from either side can go to the
                                 * same code.
                                 */
                                public static class EastBeanX {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class WestBeanX {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class SouthBeanX {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class NorthBeanX {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class NorthEastBeanX {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class NorthWestBeanX {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class SouthEastBeanX {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                public static class SouthWestBeanX {
                                    private GoodsInfoBean goods_info;

                                    public GoodsInfoBean getGoods_info() {
                                        return goods_info;
                                    }
                                }

                                /**
                                 * Full money path:
                                 * getData().getFortuneDirection().getFortunedirection_content().getMoney().getMoney_content().getDirection().getDirection_content().getEast().getGoods_info(),
                                 * again nine getters that each may return null.
                                 */
                                public EastBeanX getEast() {
                                    return east;
                                }

                                public WestBeanX getWest() {
                                    return west;
                                }

                                public SouthBeanX getSouth() {
                                    return south;
                                }

                                public NorthBeanX getNorth() {
                                    return north;
                                }

                                public NorthEastBeanX getNorthEast() {
                                    return northEast;
                                }

                                public NorthWestBeanX getNorthWest() {
                                    return northWest;
                                }

                                public SouthEastBeanX getSouthEast() {
                                    return southEast;
                                }

                                public SouthWestBeanX getSouthWest() {
                                    return southWest;
                                }
                            }

                            /**
                             * A null here means no money product in any direction.
                             */
                            public DirectionContentBeanX getDirection_content() {
                                return direction_content;
                            }
                        }

                        public DirectionBeanX getDirection() {
                            return direction;
                        }
                    }

                    public MoneyContentBean getMoney_content() {
                        return money_content;
                    }
                }

                /**
                 * Returns null when peachBlossom was never set; the money topic does not depend on
                 * it.
                 */
                public PeachBlossomBean getPeachBlossom() {
                    return peachBlossom;
                }

                /**
                 * Returns the money topic on its own; a null here leaves the peach blossom side
                 * untouched.
                 */
                public MoneyBean getMoney() {
                    return money;
                }
            }

            /**
             * Third getter on every product path, returning the object that splits into the two
             * topics.
             */
            public FortunedirectionContentBean getFortunedirection_content() {
                return fortunedirection_content;
            }
        }

        /**
         * Second getter on every product path; null when fortuneDirection was never set.
         */
        public FortuneDirectionBean getFortuneDirection() {
            return fortuneDirection;
        }
    }

    /**
     * The one product type shared by all sixteen direction slots, eight per topic, so its fields
     * are read the same way whichever topic a product came from.
     */
    public static class GoodsInfoBean {
        /**
         * A list of image strings that may be null or empty; take the first only after checking
         * the size.
         */
        private List<String> img;
        private String title;
        private String sub_title;
        /**
         * Kept as a String, not a number, so comparing or adding prices needs parsing first, and a
         * value that isn't numeric must be handled there.
         */
        private String price;
        /**
         * A link string passed on as received; nothing here checks its form.
         */
        private String url;
        private String desc;

        public List<String> getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Entry point of every product path; returns null when data was never set.
     */
    public DataBean getData() {
        return data;
    }
}
