/*
 * Names the four deployment environments, one of which EnvProps.currentEnv holds.
 */
package com.cyrorio.corporate.utils.system

enum class Environment{
    PRODUCTION, STAGING, DEVELOPMENT, INTERNAL
}
