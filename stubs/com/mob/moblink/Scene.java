// Stand-in for MobLink (not served by the registry here): a restored scene, the parameters a link carried.
package com.mob.moblink;

import java.io.Serializable;
import java.util.HashMap;

public class Scene implements Serializable {
    public String path;
    public HashMap<String, Object> params = new HashMap<>();

    public HashMap<String, Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "Scene(path=" + path + ", params=" + params + ")";
    }
}
