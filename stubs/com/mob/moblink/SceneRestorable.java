// Stand-in for MobLink (not served by the registry here): a screen that receives the scene it was restored for.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
