/*
 * Starts a text input session for an attached pipeline node when its layout node's locals have no
 * textInputKey value. awaitSession returns Nothing, so once a session starts, establishSession
 * never returns normally.
 */
package unnamed

object TextInputSessionHelper {
    val textInputKey = LocalKey({ null }, 1)

    suspend fun establishSession(
        node: Pipeline,
        block: Transform
    ): Nothing {
        if (node.node.isAttached) {
            val owner = ownerOf(node)
            val locals = layoutNodeOf(node).locals as LocalMap
            if (valueOf(locals, textInputKey) == null) {
                awaitSession(owner, block)
            }
            // Reached only when textInputKey already has a value.
            Errors.fail()
        }
        Errors.illegalState("establishTextInputSession called from an unattached node")
    }

    suspend fun awaitSession(
        owner: NodeOwner, block: suspend (Any?) -> Any?
    ): Nothing =
        (owner as PlatformOwner).startInputSession(block)
}
