/*
 * Empty marker interface whose instances RewardListener receives through onResult.
 */
package com.alratec.group;

public interface AdResult {

}
