// Build placeholder (tools/filter-src.sh): used only while the real EventDispatcher is out of the build.
package events

class EventDispatcher {
    fun post(event: Any) = org.greenrobot.eventbus.EventBus.getDefault().post(event)
    companion object { @JvmStatic fun getDefault() = EventDispatcher() }
}
