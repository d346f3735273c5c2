/*
 * Builds a GraphNode from an edge sequence, a value, a child list and a boolean flag.
 */
package graph;

import java.io.Serializable;
import java.util.List;

// graph.GraphNodeFactory
public interface GraphNodeFactory extends Serializable {
    GraphNode createNode(CharSequence edge, Object value, List<GraphNode> children, boolean flag);
}
