// Stand-in for Unity's IUnityPlayerLifecycleEvents (unity-classes.jar, not served): the host's
// callbacks for the player being unloaded or quitting.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
