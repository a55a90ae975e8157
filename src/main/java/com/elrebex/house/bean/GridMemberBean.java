/*
 * Models the grid address book answer: a string code and a data block with two parts, third-level
 * grids and fourth-level grid departments. The third-level part uses the adapter library's node
 * types: a grid node holds department nodes and each department holds member leaf nodes. Children
 * are not taken from the parsed lists; they exist only in transient lists filled through
 * addChildNode, so a caller must move gridDeptList and gridUserList entries into child nodes
 * before showing the tree. The fourth-level part is plain data with no node types, and its members
 * have no userLevel.
 */
package com.elrebex.house.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The grid members of the current precinct: the third-level grids with their departments and
 * members, and the fourth-level grid departments with their members. The grid, department and
 * member levels are tree nodes of the grid address book.
 */
public class GridMemberBean {
    /**
     * Kept as a String; compare it by content with equals, not with ==.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each part is null unless filled, and nothing ties one part to the other, so check them
         * separately.
         */
        private ThreeLevelGridBean threeLevelGrid;
        private LevelFourGridBean levelFourGrid;

        public ThreeLevelGridBean getThreeLevelGrid() {
            return threeLevelGrid;
        }

        public void setThreeLevelGrid(ThreeLevelGridBean threeLevelGrid) {
            this.threeLevelGrid = threeLevelGrid;
        }

        public LevelFourGridBean getLevelFourGrid() {
            return levelFourGrid;
        }

        public void setLevelFourGrid(LevelFourGridBean levelFourGrid) {
            this.levelFourGrid = levelFourGrid;
        }

        /** The third-level grids. */
        public static class ThreeLevelGridBean {
            /**
             * Parsed grid list; each grid starts with no child nodes until addChildNode is called
             * on it.
             */
            private List<ListBeanXX> list;

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }

            /** A grid (or the group of community grid members): its departments as children. */
            public static class ListBeanXX extends BaseExpandNode {
                private String gridDeptName;
                /**
                 * Departments as parsed; getChildNode never reads this list, so an entry shows in
                 * the tree only once passed to addChildNode.
                 */
                private List<ListBeanX> gridDeptList;
                /** Set on the group of community grid members. */
                private int type;
                /**
                 * Transient, so Java serialisation skips it and Gson by default neither reads nor
                 * writes it; it lives only in memory. It stays null until the first addChildNode
                 * call, and a null here means the grid has no children.
                 */
                private transient List<BaseNode> childNode;

                public String getGridDeptName() {
                    return gridDeptName;
                }

                public void setGridDeptName(String gridDeptName) {
                    this.gridDeptName = gridDeptName;
                }

                public List<ListBeanX> getGridDeptList() {
                    return gridDeptList;
                }

                public void setGridDeptList(List<ListBeanX> gridDeptList) {
                    this.gridDeptList = gridDeptList;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Builds the list lazily on first use, so a grid that never gets a department
                 * keeps a null child list; nothing checks for duplicates, so adding the same node
                 * twice makes two rows.
                 */
                public void addChildNode(BaseNode node) {
                    if (childNode == null) {
                        childNode = new ArrayList<>();
                    }
                    childNode.add(node);
                }

                /**
                 * Hands the tree the same list that addChildNode fills, not a copy, so adding a
                 * node later also changes the tree's children.
                 */
                @Override
                public List<BaseNode> getChildNode() {
                    return childNode;
                }

                /** A grid department: its members as children. */
                public static class ListBeanX extends BaseExpandNode {
                    /**
                     * Shares its id field with the members below it, which also carry a gridDeptId
                     * and a gridDeptName.
                     */
                    private String gridDeptId;
                    private String gridDeptName;
                    /**
                     * Members as parsed; as with the grid's department list, only entries passed
                     * to addChildNode become child rows.
                     */
                    private List<ListBean> gridUserList;
                    /**
                     * Transient and created lazily, like the grid's child list; null until the
                     * first member is added.
                     */
                    private transient List<BaseNode> childNode;

                    public String getGridDeptId() {
                        return gridDeptId;
                    }

                    public void setGridDeptId(String gridDeptId) {
                        this.gridDeptId = gridDeptId;
                    }

                    public String getGridDeptName() {
                        return gridDeptName;
                    }

                    public void setGridDeptName(String gridDeptName) {
                        this.gridDeptName = gridDeptName;
                    }

                    public List<ListBean> getGridUserList() {
                        return gridUserList;
                    }

                    public void setGridUserList(List<ListBean> gridUserList) {
                        this.gridUserList = gridUserList;
                    }

                    /**
                     * Adds members one at a time, so their order in the tree is the order of these
                     * calls; a repeated node appears again.
                     */
                    public void addChildNode(BaseNode node) {
                        if (childNode == null) {
                            childNode = new ArrayList<>();
                        }
                        childNode.add(node);
                    }

                    /**
                     * Returns the live child list, or null when no member was added, which leaves
                     * this department with nothing to expand.
                     */
                    @Override
                    public List<BaseNode> getChildNode() {
                        return childNode;
                    }

                    /**
                     * A grid member: name, post, department, phones and introduction. userLevel is
                     * set by the app: 3 for a third-level grid's member, 4 for a community grid
                     * member.
                     */
                    public static class ListBean extends BaseNode implements Serializable {
                        private String gridUserId;
                        private String gridUserName;
                        private String positionName;
                        private String gridDeptId;
                        private String gridDeptName;
                        /**
                         * Two separate numbers held as strings; neither is checked or formatted
                         * here, and either may be null.
                         */
                        private String phone;
                        private String tel;
                        private String content;
                        /**
                         * Defaults to 0 when never set, which matches neither 3 nor 4, so set it
                         * when building the node.
                         */
                        private int userLevel;

                        public String getGridUserId() {
                            return gridUserId;
                        }

                        public void setGridUserId(String gridUserId) {
                            this.gridUserId = gridUserId;
                        }

                        public String getGridUserName() {
                            return gridUserName;
                        }

                        public void setGridUserName(String gridUserName) {
                            this.gridUserName = gridUserName;
                        }

                        public String getPositionName() {
                            return positionName;
                        }

                        public void setPositionName(String positionName) {
                            this.positionName = positionName;
                        }

                        public String getGridDeptId() {
                            return gridDeptId;
                        }

                        public void setGridDeptId(String gridDeptId) {
                            this.gridDeptId = gridDeptId;
                        }

                        public String getGridDeptName() {
                            return gridDeptName;
                        }

                        public void setGridDeptName(String gridDeptName) {
                            this.gridDeptName = gridDeptName;
                        }

                        public String getPhone() {
                            return phone;
                        }

                        public void setPhone(String phone) {
                            this.phone = phone;
                        }

                        public String getTel() {
                            return tel;
                        }

                        public void setTel(String tel) {
                            this.tel = tel;
                        }

                        public String getContent() {
                            return content;
                        }

                        public void setContent(String content) {
                            this.content = content;
                        }

                        public int getUserLevel() {
                            return userLevel;
                        }

                        public void setUserLevel(int userLevel) {
                            this.userLevel = userLevel;
                        }

                        /**
                         * Always null: a member is a leaf node with no children.
                         */
                        @Override
                        public List<BaseNode> getChildNode() {
                            return null;
                        }
                    }
                }
            }
        }

        /** The fourth-level grid departments. */
        public static class LevelFourGridBean {
            /**
             * Plain data with no node types, so these departments can't go into the tree as they
             * are; each GridUserBean has the same fields as ListBean apart from userLevel, so it
             * maps across field by field.
             */
            private List<GridDeptBean> list;

            public List<GridDeptBean> getList() {
                return list;
            }

            public void setList(List<GridDeptBean> list) {
                this.list = list;
            }

            /** A fourth-level grid department and its members. */
            public static class GridDeptBean {
                /**
                 * Same id and name fields as a third-level department, but with no child list and
                 * no addChildNode.
                 */
                private String gridDeptId;
                private String gridDeptName;
                /**
                 * Null unless filled; check it before iterating.
                 */
                private List<GridUserBean> gridUserList;

                public String getGridDeptId() {
                    return gridDeptId;
                }

                public void setGridDeptId(String gridDeptId) {
                    this.gridDeptId = gridDeptId;
                }

                public String getGridDeptName() {
                    return gridDeptName;
                }

                public void setGridDeptName(String gridDeptName) {
                    this.gridDeptName = gridDeptName;
                }

                public List<GridUserBean> getGridUserList() {
                    return gridUserList;
                }

                public void setGridUserList(List<GridUserBean> gridUserList) {
                    this.gridUserList = gridUserList;
                }

                /** A community grid member. */
                public static class GridUserBean {
                    /**
                     * Matches ListBean field for field, but without userLevel and without BaseNode
                     * or Serializable, so it is not a tree row and Java serialisation can't write
                     * it.
                     */
                    private String gridUserId;
                    private String gridUserName;
                    private String positionName;
                    private String gridDeptId;
                    private String gridDeptName;
                    /**
                     * Separate numbers held as strings, as on ListBean; nothing here checks or
                     * formats them.
                     */
                    private String phone;
                    private String tel;
                    private String content;

                    public String getGridUserId() {
                        return gridUserId;
                    }

                    public void setGridUserId(String gridUserId) {
                        this.gridUserId = gridUserId;
                    }

                    public String getGridUserName() {
                        return gridUserName;
                    }

                    public void setGridUserName(String gridUserName) {
                        this.gridUserName = gridUserName;
                    }

                    public String getPositionName() {
                        return positionName;
                    }

                    public void setPositionName(String positionName) {
                        this.positionName = positionName;
                    }

                    public String getGridDeptId() {
                        return gridDeptId;
                    }

                    public void setGridDeptId(String gridDeptId) {
                        this.gridDeptId = gridDeptId;
                    }

                    public String getGridDeptName() {
                        return gridDeptName;
                    }

                    public void setGridDeptName(String gridDeptName) {
                        this.gridDeptName = gridDeptName;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getTel() {
                        return tel;
                    }

                    public void setTel(String tel) {
                        this.tel = tel;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }
                }
            }
        }
    }
}
