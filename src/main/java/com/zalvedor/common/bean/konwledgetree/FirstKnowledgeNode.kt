package com.zalvedor.common.bean.konwledgetree

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zalvedor.common.bean.KnowLedgeParent

/** A first-level knowledge point of the tree, expandable to its second-level points. */
class FirstKnowledgeNode(override val childNode: MutableList<BaseNode>?, val parent: KnowLedgeParent) : BaseExpandNode()
