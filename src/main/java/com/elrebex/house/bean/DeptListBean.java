/*
 * Holds the department tree as five nested classes, one for each level, and each of the first four
 * keeps two child collections: list, as parsed, and childNode, the BaseNode children that the
 * expandable tree walks. addChildNode appends to childNode only and never touches list, so
 * children appear in the tree only after each level's list has been copied into childNode by
 * addChildNode. The four upper levels extend BaseExpandNode, so they can be opened and closed; the
 * fifth extends BaseNode and reports no children.
 */
package com.elrebex.house.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The department tree of the current precinct, up to five levels: each department with its
 * sub-departments in list. The levels are tree nodes of the organisation list.
 */
public class DeptListBean {
    /**
     * A String code, compared as text.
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
         * The top-level departments; null when the answer has none.
         */
        private List<ListBeanXXXX> list;

        public List<ListBeanXXXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXXXX> list) {
            this.list = list;
        }

        /** A first-level department. */
        public static class ListBeanXXXX extends BaseExpandNode {
            /**
             * Department ids and names are plain strings at every level, and nothing here checks
             * them or prevents the same id from appearing in several branches.
             */
            private String deptId;
            private String deptName;
            /**
             * The parsed second-level departments; this is not what the tree reads, which is
             * childNode, and changing it does not change childNode.
             */
            private List<ListBeanXXX> list;
            /** The sub-departments as tree nodes, attached by the adapter from list. */
            private transient List<BaseNode> childNode;

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public List<ListBeanXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXX> list) {
                this.list = list;
            }

            /**
             * Takes any BaseNode, so the type does not ensure the children are ListBeanXXX
             * entries.
             */
            public void addChildNode(BaseNode node) {
                // childNode is created on first use; without this, the first add would throw
                // NullPointerException.
                if (childNode == null) {
                    childNode = new ArrayList<>();
                }
                // Appends in call order with no duplicate check. For example, adding A, then B,
                // then A again gives childNode [A, B, A].
                childNode.add(node);
            }

            /**
             * Returns the field itself, not a copy, so changes made through the returned list
             * change this node's children; it is null before the first addChildNode call.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return childNode;
            }

            /** A second-level department. */
            public static class ListBeanXXX extends BaseExpandNode {
                private String deptId;
                private String deptName;
                /**
                 * The parsed third-level departments, kept apart from childNode in the same way as
                 * at the level above.
                 */
                private List<ListBeanXX> list;
                /** The sub-departments as tree nodes, attached by the adapter from list. */
                private transient List<BaseNode> childNode;

                public String getDeptId() {
                    return deptId;
                }

                public void setDeptId(String deptId) {
                    this.deptId = deptId;
                }

                public String getDeptName() {
                    return deptName;
                }

                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                }

                public List<ListBeanXX> getList() {
                    return list;
                }

                public void setList(List<ListBeanXX> list) {
                    this.list = list;
                }

                /**
                 * The same create-then-append as the first level; any BaseNode is accepted, not
                 * only ListBeanXX.
                 */
                public void addChildNode(BaseNode node) {
                    if (childNode == null) {
                        childNode = new ArrayList<>();
                    }
                    childNode.add(node);
                }

                /**
                 * Null until a child is added; otherwise it is the live list.
                 */
                @Override
                public List<BaseNode> getChildNode() {
                    return childNode;
                }

                /** A third-level department. */
                public static class ListBeanXX extends BaseExpandNode {
                    private String deptId;
                    private String deptName;
                    /**
                     * The parsed fourth-level departments; they reach the tree only after they are
                     * copied in by addChildNode.
                     */
                    private List<ListBeanX> list;
                    /** The sub-departments as tree nodes, attached by the adapter from list. */
                    private transient List<BaseNode> childNode;

                    public String getDeptId() {
                        return deptId;
                    }

                    public void setDeptId(String deptId) {
                        this.deptId = deptId;
                    }

                    public String getDeptName() {
                        return deptName;
                    }

                    public void setDeptName(String deptName) {
                        this.deptName = deptName;
                    }

                    public List<ListBeanX> getList() {
                        return list;
                    }

                    public void setList(List<ListBeanX> list) {
                        this.list = list;
                    }

                    /**
                     * Creates childNode lazily and appends in call order; calling it twice with
                     * the same node adds that node twice.
                     */
                    public void addChildNode(BaseNode node) {
                        if (childNode == null) {
                            childNode = new ArrayList<>();
                        }
                        childNode.add(node);
                    }

                    /**
                     * Returns the stored list unchanged, or null if nothing has been added.
                     */
                    @Override
                    public List<BaseNode> getChildNode() {
                        return childNode;
                    }

                    /** A fourth-level department. */
                    public static class ListBeanX extends BaseExpandNode {
                        private String deptId;
                        private String deptName;
                        /**
                         * The parsed fifth-level departments, which are the leaves of the tree.
                         */
                        private List<ListBean> list;
                        /** The sub-departments as tree nodes, attached by the adapter from list. */
                        private transient List<BaseNode> childNode;

                        public String getDeptId() {
                            return deptId;
                        }

                        public void setDeptId(String deptId) {
                            this.deptId = deptId;
                        }

                        public String getDeptName() {
                            return deptName;
                        }

                        public void setDeptName(String deptName) {
                            this.deptName = deptName;
                        }

                        public List<ListBean> getList() {
                            return list;
                        }

                        public void setList(List<ListBean> list) {
                            this.list = list;
                        }

                        /**
                         * The last level that takes children; its entries are expected to be leaf
                         * nodes, although any BaseNode is accepted.
                         */
                        public void addChildNode(BaseNode node) {
                            if (childNode == null) {
                                childNode = new ArrayList<>();
                            }
                            childNode.add(node);
                        }

                        /**
                         * Null until the first addChildNode call.
                         */
                        @Override
                        public List<BaseNode> getChildNode() {
                            return childNode;
                        }

                        /** A fifth-level department, the last level. */
                        public static class ListBean extends BaseNode {
                            /**
                             * The leaf level carries only an id and a name, with no list of its
                             * own.
                             */
                            private String deptId;
                            private String deptName;

                            public String getDeptId() {
                                return deptId;
                            }

                            public void setDeptId(String deptId) {
                                this.deptId = deptId;
                            }

                            public String getDeptName() {
                                return deptName;
                            }

                            public void setDeptName(String deptName) {
                                this.deptName = deptName;
                            }

                            /**
                             * Always null, so this level can never have children; unlike the
                             * levels above, it extends plain BaseNode rather than BaseExpandNode.
                             */
                            @Override
                            public List<BaseNode> getChildNode() {
                                return null;
                            }
                        }
                    }
                }
            }
        }
    }
}
