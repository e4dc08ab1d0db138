// The event bus under the name some screens import: hands on to greenrobot EventBus.
package events

class EventDispatcher {
    fun post(event: Any) = org.greenrobot.eventbus.EventBus.getDefault().post(event)
    companion object { @JvmStatic fun getDefault() = EventDispatcher() }
}
