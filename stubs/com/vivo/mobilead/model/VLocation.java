// Stand-in for vivo's ad SDK: the location a VCustomController may hand in.
package com.vivo.mobilead.model;

public class VLocation {
}
