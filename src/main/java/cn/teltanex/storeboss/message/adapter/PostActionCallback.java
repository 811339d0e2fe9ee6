package cn.teltanex.storeboss.message.adapter;

/**
 * Post actions of the filtered list: author uid, feed id and content, in that order.
 */
public interface PostActionCallback extends TripleStringListener {
}
