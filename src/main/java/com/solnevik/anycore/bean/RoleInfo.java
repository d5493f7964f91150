package com.solnevik.anycore.bean;

/**
 * The game's role, passed to uploadUserData and uploadPropData.
 */
public class RoleInfo {
}
