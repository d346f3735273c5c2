/*
 * Declares a serializable node whose incoming edge is a character sequence, whose children are
 * looked up by a Character key, and which also holds a value.
 */
package graph;

import edges.IncomingEdgeHolder;

import java.io.Serializable;
import java.util.List;

// graph.GraphNode
public interface GraphNode extends IncomingEdgeHolder, Serializable {

    CharSequence getIncomingEdge();

    @Override
    Character getIncomingEdgeFirstCharacter();

    GraphNode getOutgoingEdge(Character character);

    List<GraphNode> getOutgoingEdges();

    Object getValue();

    void updateOutgoingEdge(GraphNode graphNode);
}
