/*
 * A moving 3D box whose update advances its position by velocity times elapsed time.
 */
package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.DynamicGameObject3D;
import com.ixtevo.fantasygames.framework.math.Vector3;

public class Cube extends DynamicGameObject3D {
    float length;
    float height;
    float width;
    float stateTime;

    public Cube(float x, float y, float z, float length, float height, float width) {
        // The superclass receives width before height.
        super(x, y, z, length, width, height);
        this.length = length;
        this.height = height;
        this.width = width;
        stateTime = 0;
    }

    public void updateTourCube(float deltaTime){
        Vector3 position = this.position;
        Vector3 velocity = this.velocity;
        // For example, velocity (2, 0, -1) with deltaTime 0.5 shifts the position by (1, 0, -0.5).
        position.add(velocity.x * deltaTime, velocity.y * deltaTime, velocity.z * deltaTime);
        stateTime += deltaTime;
    }
}
