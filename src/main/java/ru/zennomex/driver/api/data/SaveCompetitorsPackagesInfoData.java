/*
 * Declares no members, so it carries only what ApiData holds.
 */
package ru.zennomex.driver.api.data;

import app.driver.profile2.ApiData;

public class SaveCompetitorsPackagesInfoData extends ApiData {}
