package cn.lorvedex.event;

/**
 * 评论已更新
 */
public class CommentUpdateEvent {
}
