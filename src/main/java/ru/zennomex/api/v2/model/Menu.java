/*
 * Holds a set of menu-display flags plus one link string, which Gson reads from and writes to
 * JSON; each field is bound to a snake_case key through @SerializedName. Every field starts as
 * null and is typed Boolean or String, so a flag can tell apart true, false and a key that never
 * arrived. Each property has three accessors that touch only its own field: a chaining method that
 * sets the field and returns the same instance, an is- or get- reader, and a plain void setter.
 * equals, hashCode and toString each walk the same 34 fields in declaration order, and toString
 * formats every value through one private helper.
 */
package ru.zennomex.api.v2.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Mutable model with no validation and no synchronization: every accessor accepts null, and
 * nothing ties one field to another, so any combination of values a caller sets is kept exactly as
 * given.
 */
public class Menu {
    /**
     * Gson reads and writes this field by reflection under the key in the annotation, so renaming
     * the Java field leaves the JSON key unchanged, while editing the annotation string changes
     * which key is read.
     */
    @SerializedName("enable_new_robot_page")
    private Boolean enableNewRobotPage = null;

    /**
     * The explicit null initializer is the same as the default for an object field; a JSON
     * document that omits this key leaves the field null after parsing, and the reader then
     * returns that null unchanged.
     */
    @SerializedName("show_rent_banner")
    private Boolean showRentBanner = null;

    @SerializedName("show_fentenor_banner")
    private Boolean showFentenorBanner = null;

    /**
     * The show_group_* and show_item_* flags are separate fields with no link in this class;
     * setting a group flag to false changes no item flag, and each is compared, hashed and printed
     * on its own.
     */
    @SerializedName("show_group_orders")
    private Boolean showGroupOrders = null;

    @SerializedName("show_group_loyalty")
    private Boolean showGroupLoyalty = null;

    @SerializedName("show_group_profile")
    private Boolean showGroupProfile = null;

    @SerializedName("show_group_info")
    private Boolean showGroupInfo = null;

    @SerializedName("show_group_other")
    private Boolean showGroupOther = null;

    @SerializedName("show_item_orders_history")
    private Boolean showItemOrdersHistory = null;

    @SerializedName("show_item_payments_history")
    private Boolean showItemPaymentsHistory = null;

    @SerializedName("show_item_fuel_cards")
    private Boolean showItemFuelCards = null;

    @SerializedName("show_item_penalties")
    private Boolean showItemPenalties = null;

    @SerializedName("show_item_invite_friend")
    private Boolean showItemInviteFriend = null;

    /**
     * This flag and self_employed_link below are stored independently: the class neither requires
     * a link when the flag is true nor clears the link when the flag is false.
     */
    @SerializedName("show_item_self_employed")
    private Boolean showItemSelfEmployed = null;

    /**
     * The only String property among the 34 fields; unlike the flags, its reader is named
     * getSelfEmployedLink, and the model keeps whatever text arrives without checking its content.
     */
    @SerializedName("self_employed_link")
    private String selfEmployedLink = null;

    @SerializedName("show_item_gold")
    private Boolean showItemGold = null;

    @SerializedName("show_item_buy_shift")
    private Boolean showItemBuyShift = null;

    @SerializedName("show_item_loyalty")
    private Boolean showItemLoyalty = null;

    @SerializedName("show_item_surcharge")
    private Boolean showItemSurcharge = null;

    @SerializedName("show_item_driver_promo")
    private Boolean showItemDriverPromo = null;

    @SerializedName("show_item_services")
    private Boolean showItemServices = null;

    @SerializedName("show_item_points")
    private Boolean showItemPoints = null;

    @SerializedName("show_item_robot")
    private Boolean showItemRobot = null;

    @SerializedName("show_item_robot_spa")
    private Boolean showItemRobotSpa = null;

    @SerializedName("show_item_profile")
    private Boolean showItemProfile = null;

    @SerializedName("show_item_support")
    private Boolean showItemSupport = null;

    @SerializedName("show_item_messages")
    private Boolean showItemMessages = null;

    @SerializedName("show_item_tutorial")
    private Boolean showItemTutorial = null;

    @SerializedName("show_item_tariff_policy")
    private Boolean showItemTariffPolicy = null;

    @SerializedName("show_item_offices")
    private Boolean showItemOffices = null;

    @SerializedName("show_item_oferta")
    private Boolean showItemOferta = null;

    @SerializedName("show_item_privacy_policy")
    private Boolean showItemPrivacyPolicy = null;

    @SerializedName("show_item_anketa")
    private Boolean showItemAnketa = null;

    @SerializedName("show_item_my_drivers")
    private Boolean showItemMyDrivers = null;

    /**
     * Chaining form: assigns the value and returns this same instance, so calls can be strung
     * together; for example, new Menu().enableNewRobotPage(true).showRentBanner(false) yields one
     * object with those two fields set and the other 32 still null.
     */
    public Menu enableNewRobotPage(Boolean enableNewRobotPage) {
        this.enableNewRobotPage = enableNewRobotPage;
        return this;
    }

    /**
     * Returns the boxed value as stored, which may be null; a caller writing if
     * (menu.isEnableNewRobotPage()) gets a NullPointerException from unboxing when the key was
     * absent, so the result needs a null check or Boolean.TRUE.equals(...) before it is used as a
     * primitive.
     */
    public Boolean isEnableNewRobotPage() {
        return enableNewRobotPage;
    }

    /**
     * Plain setter with a void return, in the JavaBean style; it writes the same field as the
     * chaining method above, so either one may be used and whichever call runs last decides the
     * value.
     */
    public void setEnableNewRobotPage(Boolean enableNewRobotPage) {
        this.enableNewRobotPage = enableNewRobotPage;
    }

    /**
     * Passing null is allowed and puts the flag back into its unset state, which equals and
     * hashCode then treat as different from false.
     */
    public Menu showRentBanner(Boolean showRentBanner) {
        this.showRentBanner = showRentBanner;
        return this;
    }

    public Boolean isShowRentBanner() {
        return showRentBanner;
    }

    public void setShowRentBanner(Boolean showRentBanner) {
        this.showRentBanner = showRentBanner;
    }

    public Menu showFentenorBanner(Boolean showFentenorBanner) {
        this.showFentenorBanner = showFentenorBanner;
        return this;
    }

    public Boolean isShowFentenorBanner() {
        return showFentenorBanner;
    }

    public void setShowFentenorBanner(Boolean showFentenorBanner) {
        this.showFentenorBanner = showFentenorBanner;
    }

    public Menu showGroupOrders(Boolean showGroupOrders) {
        this.showGroupOrders = showGroupOrders;
        return this;
    }

    public Boolean isShowGroupOrders() {
        return showGroupOrders;
    }

    public void setShowGroupOrders(Boolean showGroupOrders) {
        this.showGroupOrders = showGroupOrders;
    }

    public Menu showGroupLoyalty(Boolean showGroupLoyalty) {
        this.showGroupLoyalty = showGroupLoyalty;
        return this;
    }

    public Boolean isShowGroupLoyalty() {
        return showGroupLoyalty;
    }

    public void setShowGroupLoyalty(Boolean showGroupLoyalty) {
        this.showGroupLoyalty = showGroupLoyalty;
    }

    public Menu showGroupProfile(Boolean showGroupProfile) {
        this.showGroupProfile = showGroupProfile;
        return this;
    }

    public Boolean isShowGroupProfile() {
        return showGroupProfile;
    }

    public void setShowGroupProfile(Boolean showGroupProfile) {
        this.showGroupProfile = showGroupProfile;
    }

    public Menu showGroupInfo(Boolean showGroupInfo) {
        this.showGroupInfo = showGroupInfo;
        return this;
    }

    public Boolean isShowGroupInfo() {
        return showGroupInfo;
    }

    public void setShowGroupInfo(Boolean showGroupInfo) {
        this.showGroupInfo = showGroupInfo;
    }

    public Menu showGroupOther(Boolean showGroupOther) {
        this.showGroupOther = showGroupOther;
        return this;
    }

    public Boolean isShowGroupOther() {
        return showGroupOther;
    }

    public void setShowGroupOther(Boolean showGroupOther) {
        this.showGroupOther = showGroupOther;
    }

    /**
     * Like every other show_item_* chaining method, this one writes only its own field and does no
     * check against the matching group flag.
     */
    public Menu showItemOrdersHistory(Boolean showItemOrdersHistory) {
        this.showItemOrdersHistory = showItemOrdersHistory;
        return this;
    }

    public Boolean isShowItemOrdersHistory() {
        return showItemOrdersHistory;
    }

    public void setShowItemOrdersHistory(Boolean showItemOrdersHistory) {
        this.showItemOrdersHistory = showItemOrdersHistory;
    }

    public Menu showItemPaymentsHistory(Boolean showItemPaymentsHistory) {
        this.showItemPaymentsHistory = showItemPaymentsHistory;
        return this;
    }

    public Boolean isShowItemPaymentsHistory() {
        return showItemPaymentsHistory;
    }

    public void setShowItemPaymentsHistory(Boolean showItemPaymentsHistory) {
        this.showItemPaymentsHistory = showItemPaymentsHistory;
    }

    public Menu showItemFuelCards(Boolean showItemFuelCards) {
        this.showItemFuelCards = showItemFuelCards;
        return this;
    }

    public Boolean isShowItemFuelCards() {
        return showItemFuelCards;
    }

    public void setShowItemFuelCards(Boolean showItemFuelCards) {
        this.showItemFuelCards = showItemFuelCards;
    }

    public Menu showItemPenalties(Boolean showItemPenalties) {
        this.showItemPenalties = showItemPenalties;
        return this;
    }

    public Boolean isShowItemPenalties() {
        return showItemPenalties;
    }

    public void setShowItemPenalties(Boolean showItemPenalties) {
        this.showItemPenalties = showItemPenalties;
    }

    public Menu showItemInviteFriend(Boolean showItemInviteFriend) {
        this.showItemInviteFriend = showItemInviteFriend;
        return this;
    }

    public Boolean isShowItemInviteFriend() {
        return showItemInviteFriend;
    }

    public void setShowItemInviteFriend(Boolean showItemInviteFriend) {
        this.showItemInviteFriend = showItemInviteFriend;
    }

    /**
     * Accepts true, false or null; the value has no effect on selfEmployedLink, which keeps
     * whatever was last assigned to it.
     */
    public Menu showItemSelfEmployed(Boolean showItemSelfEmployed) {
        this.showItemSelfEmployed = showItemSelfEmployed;
        return this;
    }

    public Boolean isShowItemSelfEmployed() {
        return showItemSelfEmployed;
    }

    public void setShowItemSelfEmployed(Boolean showItemSelfEmployed) {
        this.showItemSelfEmployed = showItemSelfEmployed;
    }

    /**
     * Accepts any String, including null, which returns the field to the same state as a freshly
     * constructed Menu.
     */
    public Menu selfEmployedLink(String selfEmployedLink) {
        this.selfEmployedLink = selfEmployedLink;
        return this;
    }

    /**
     * Uses the get- prefix because the field is a String rather than a Boolean; it returns null
     * when self_employed_link was absent from the parsed JSON.
     */
    public String getSelfEmployedLink() {
        return selfEmployedLink;
    }

    public void setSelfEmployedLink(String selfEmployedLink) {
        this.selfEmployedLink = selfEmployedLink;
    }

    public Menu showItemGold(Boolean showItemGold) {
        this.showItemGold = showItemGold;
        return this;
    }

    public Boolean isShowItemGold() {
        return showItemGold;
    }

    public void setShowItemGold(Boolean showItemGold) {
        this.showItemGold = showItemGold;
    }

    public Menu showItemBuyShift(Boolean showItemBuyShift) {
        this.showItemBuyShift = showItemBuyShift;
        return this;
    }

    public Boolean isShowItemBuyShift() {
        return showItemBuyShift;
    }

    public void setShowItemBuyShift(Boolean showItemBuyShift) {
        this.showItemBuyShift = showItemBuyShift;
    }

    public Menu showItemLoyalty(Boolean showItemLoyalty) {
        this.showItemLoyalty = showItemLoyalty;
        return this;
    }

    public Boolean isShowItemLoyalty() {
        return showItemLoyalty;
    }

    public void setShowItemLoyalty(Boolean showItemLoyalty) {
        this.showItemLoyalty = showItemLoyalty;
    }

    public Menu showItemSurcharge(Boolean showItemSurcharge) {
        this.showItemSurcharge = showItemSurcharge;
        return this;
    }

    public Boolean isShowItemSurcharge() {
        return showItemSurcharge;
    }

    public void setShowItemSurcharge(Boolean showItemSurcharge) {
        this.showItemSurcharge = showItemSurcharge;
    }

    public Menu showItemDriverPromo(Boolean showItemDriverPromo) {
        this.showItemDriverPromo = showItemDriverPromo;
        return this;
    }

    public Boolean isShowItemDriverPromo() {
        return showItemDriverPromo;
    }

    public void setShowItemDriverPromo(Boolean showItemDriverPromo) {
        this.showItemDriverPromo = showItemDriverPromo;
    }

    public Menu showItemServices(Boolean showItemServices) {
        this.showItemServices = showItemServices;
        return this;
    }

    public Boolean isShowItemServices() {
        return showItemServices;
    }

    public void setShowItemServices(Boolean showItemServices) {
        this.showItemServices = showItemServices;
    }

    public Menu showItemPoints(Boolean showItemPoints) {
        this.showItemPoints = showItemPoints;
        return this;
    }

    public Boolean isShowItemPoints() {
        return showItemPoints;
    }

    public void setShowItemPoints(Boolean showItemPoints) {
        this.showItemPoints = showItemPoints;
    }

    public Menu showItemRobot(Boolean showItemRobot) {
        this.showItemRobot = showItemRobot;
        return this;
    }

    public Boolean isShowItemRobot() {
        return showItemRobot;
    }

    public void setShowItemRobot(Boolean showItemRobot) {
        this.showItemRobot = showItemRobot;
    }

    public Menu showItemRobotSpa(Boolean showItemRobotSpa) {
        this.showItemRobotSpa = showItemRobotSpa;
        return this;
    }

    public Boolean isShowItemRobotSpa() {
        return showItemRobotSpa;
    }

    public void setShowItemRobotSpa(Boolean showItemRobotSpa) {
        this.showItemRobotSpa = showItemRobotSpa;
    }

    public Menu showItemProfile(Boolean showItemProfile) {
        this.showItemProfile = showItemProfile;
        return this;
    }

    public Boolean isShowItemProfile() {
        return showItemProfile;
    }

    public void setShowItemProfile(Boolean showItemProfile) {
        this.showItemProfile = showItemProfile;
    }

    public Menu showItemSupport(Boolean showItemSupport) {
        this.showItemSupport = showItemSupport;
        return this;
    }

    public Boolean isShowItemSupport() {
        return showItemSupport;
    }

    public void setShowItemSupport(Boolean showItemSupport) {
        this.showItemSupport = showItemSupport;
    }

    public Menu showItemMessages(Boolean showItemMessages) {
        this.showItemMessages = showItemMessages;
        return this;
    }

    public Boolean isShowItemMessages() {
        return showItemMessages;
    }

    public void setShowItemMessages(Boolean showItemMessages) {
        this.showItemMessages = showItemMessages;
    }

    public Menu showItemTutorial(Boolean showItemTutorial) {
        this.showItemTutorial = showItemTutorial;
        return this;
    }

    public Boolean isShowItemTutorial() {
        return showItemTutorial;
    }

    public void setShowItemTutorial(Boolean showItemTutorial) {
        this.showItemTutorial = showItemTutorial;
    }

    public Menu showItemTariffPolicy(Boolean showItemTariffPolicy) {
        this.showItemTariffPolicy = showItemTariffPolicy;
        return this;
    }

    public Boolean isShowItemTariffPolicy() {
        return showItemTariffPolicy;
    }

    public void setShowItemTariffPolicy(Boolean showItemTariffPolicy) {
        this.showItemTariffPolicy = showItemTariffPolicy;
    }

    public Menu showItemOffices(Boolean showItemOffices) {
        this.showItemOffices = showItemOffices;
        return this;
    }

    public Boolean isShowItemOffices() {
        return showItemOffices;
    }

    public void setShowItemOffices(Boolean showItemOffices) {
        this.showItemOffices = showItemOffices;
    }

    public Menu showItemOferta(Boolean showItemOferta) {
        this.showItemOferta = showItemOferta;
        return this;
    }

    public Boolean isShowItemOferta() {
        return showItemOferta;
    }

    public void setShowItemOferta(Boolean showItemOferta) {
        this.showItemOferta = showItemOferta;
    }

    public Menu showItemPrivacyPolicy(Boolean showItemPrivacyPolicy) {
        this.showItemPrivacyPolicy = showItemPrivacyPolicy;
        return this;
    }

    public Boolean isShowItemPrivacyPolicy() {
        return showItemPrivacyPolicy;
    }

    public void setShowItemPrivacyPolicy(Boolean showItemPrivacyPolicy) {
        this.showItemPrivacyPolicy = showItemPrivacyPolicy;
    }

    public Menu showItemAnketa(Boolean showItemAnketa) {
        this.showItemAnketa = showItemAnketa;
        return this;
    }

    public Boolean isShowItemAnketa() {
        return showItemAnketa;
    }

    public void setShowItemAnketa(Boolean showItemAnketa) {
        this.showItemAnketa = showItemAnketa;
    }

    public Menu showItemMyDrivers(Boolean showItemMyDrivers) {
        this.showItemMyDrivers = showItemMyDrivers;
        return this;
    }

    /**
     * As with every flag reader in this class, a null result means the key was never set; code
     * that treats a missing flag as false must map null to false itself.
     */
    public Boolean isShowItemMyDrivers() {
        return showItemMyDrivers;
    }

    public void setShowItemMyDrivers(Boolean showItemMyDrivers) {
        this.showItemMyDrivers = showItemMyDrivers;
    }

    /**
     * Two menus are equal only when all 34 fields match pairwise under Objects.equals, which
     * treats two nulls as equal but null and Boolean.FALSE as different; for example, a menu
     * parsed from {} is not equal to one whose show_rent_banner was set to false.
     */
    @Override
    public boolean equals(Object o) {
        // A check for the same reference returns early, before any of the 34 comparisons run.
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of any subclass never equals a
        // plain Menu and the relation stays symmetric; a null argument also returns false here,
        // before the cast.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail, because the class check above has already passed.
        Menu menu = (Menu) o;
        // The && chain stops at the first differing field; a field added to the class must also be
        // added here, in hashCode and in toString, or two objects that differ only in that field
        // would compare equal.
        return Objects.equals(this.enableNewRobotPage, menu.enableNewRobotPage) &&
            Objects.equals(this.showRentBanner, menu.showRentBanner) &&
            Objects.equals(this.showFentenorBanner, menu.showFentenorBanner) &&
            Objects.equals(this.showGroupOrders, menu.showGroupOrders) &&
            Objects.equals(this.showGroupLoyalty, menu.showGroupLoyalty) &&
            Objects.equals(this.showGroupProfile, menu.showGroupProfile) &&
            Objects.equals(this.showGroupInfo, menu.showGroupInfo) &&
            Objects.equals(this.showGroupOther, menu.showGroupOther) &&
            Objects.equals(this.showItemOrdersHistory, menu.showItemOrdersHistory) &&
            Objects.equals(this.showItemPaymentsHistory, menu.showItemPaymentsHistory) &&
            Objects.equals(this.showItemFuelCards, menu.showItemFuelCards) &&
            Objects.equals(this.showItemPenalties, menu.showItemPenalties) &&
            Objects.equals(this.showItemInviteFriend, menu.showItemInviteFriend) &&
            Objects.equals(this.showItemSelfEmployed, menu.showItemSelfEmployed) &&
            Objects.equals(this.selfEmployedLink, menu.selfEmployedLink) &&
            Objects.equals(this.showItemGold, menu.showItemGold) &&
            Objects.equals(this.showItemBuyShift, menu.showItemBuyShift) &&
            Objects.equals(this.showItemLoyalty, menu.showItemLoyalty) &&
            Objects.equals(this.showItemSurcharge, menu.showItemSurcharge) &&
            Objects.equals(this.showItemDriverPromo, menu.showItemDriverPromo) &&
            Objects.equals(this.showItemServices, menu.showItemServices) &&
            Objects.equals(this.showItemPoints, menu.showItemPoints) &&
            Objects.equals(this.showItemRobot, menu.showItemRobot) &&
            Objects.equals(this.showItemRobotSpa, menu.showItemRobotSpa) &&
            Objects.equals(this.showItemProfile, menu.showItemProfile) &&
            Objects.equals(this.showItemSupport, menu.showItemSupport) &&
            Objects.equals(this.showItemMessages, menu.showItemMessages) &&
            Objects.equals(this.showItemTutorial, menu.showItemTutorial) &&
            Objects.equals(this.showItemTariffPolicy, menu.showItemTariffPolicy) &&
            Objects.equals(this.showItemOffices, menu.showItemOffices) &&
            Objects.equals(this.showItemOferta, menu.showItemOferta) &&
            Objects.equals(this.showItemPrivacyPolicy, menu.showItemPrivacyPolicy) &&
            Objects.equals(this.showItemAnketa, menu.showItemAnketa) &&
            Objects.equals(this.showItemMyDrivers, menu.showItemMyDrivers);
    }

    /**
     * Must cover exactly the fields that equals compares, so that equal menus produce equal
     * hashes, as HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        // Objects.hash puts the arguments in an array and folds them as 31 * result + element
        // hash, starting from 1; null adds 0, Boolean.TRUE 1231 and Boolean.FALSE 1237. A
        // one-element array would therefore give 31, 1262 or 1268, so null, true and false in one
        // flag lead to different sums. Argument order matters: swapping two entries changes the
        // hash but not equality.
        return Objects.hash(
            enableNewRobotPage,
            showRentBanner,
            showFentenorBanner,
            showGroupOrders,
            showGroupLoyalty,
            showGroupProfile,
            showGroupInfo,
            showGroupOther,
            showItemOrdersHistory,
            showItemPaymentsHistory,
            showItemFuelCards,
            showItemPenalties,
            showItemInviteFriend,
            showItemSelfEmployed,
            selfEmployedLink,
            showItemGold,
            showItemBuyShift,
            showItemLoyalty,
            showItemSurcharge,
            showItemDriverPromo,
            showItemServices,
            showItemPoints,
            showItemRobot,
            showItemRobotSpa,
            showItemProfile,
            showItemSupport,
            showItemMessages,
            showItemTutorial,
            showItemTariffPolicy,
            showItemOffices,
            showItemOferta,
            showItemPrivacyPolicy,
            showItemAnketa,
            showItemMyDrivers
        );
    }


    /**
     * Builds a multi-line text for reading, not JSON: an opening header line, then one line per
     * field in declaration order, each with a four-space indent and labeled by the Java field name
     * rather than the JSON key.
     */
    @Override
    public String toString() {

        // One concatenation expression in which each value passes through toIndentedString, so a
        // null field prints as the text null; for example, a fresh Menu yields lines such as
        // showRentBanner: null.
        String sb = "class Menu {\n" +
            "    enableNewRobotPage: " + toIndentedString(enableNewRobotPage) + "\n" +
            "    showRentBanner: " + toIndentedString(showRentBanner) + "\n" +
            "    showFentenorBanner: " + toIndentedString(showFentenorBanner) + "\n" +
            "    showGroupOrders: " + toIndentedString(showGroupOrders) + "\n" +
            "    showGroupLoyalty: " + toIndentedString(showGroupLoyalty) + "\n" +
            "    showGroupProfile: " + toIndentedString(showGroupProfile) + "\n" +
            "    showGroupInfo: " + toIndentedString(showGroupInfo) + "\n" +
            "    showGroupOther: " + toIndentedString(showGroupOther) + "\n" +
            "    showItemOrdersHistory: " + toIndentedString(showItemOrdersHistory) + "\n" +
            "    showItemPaymentsHistory: " + toIndentedString(showItemPaymentsHistory) + "\n" +
            "    showItemFuelCards: " + toIndentedString(showItemFuelCards) + "\n" +
            "    showItemPenalties: " + toIndentedString(showItemPenalties) + "\n" +
            "    showItemInviteFriend: " + toIndentedString(showItemInviteFriend) + "\n" +
            "    showItemSelfEmployed: " + toIndentedString(showItemSelfEmployed) + "\n" +
            "    selfEmployedLink: " + toIndentedString(selfEmployedLink) + "\n" +
            "    showItemGold: " + toIndentedString(showItemGold) + "\n" +
            "    showItemBuyShift: " + toIndentedString(showItemBuyShift) + "\n" +
            "    showItemLoyalty: " + toIndentedString(showItemLoyalty) + "\n" +
            "    showItemSurcharge: " + toIndentedString(showItemSurcharge) + "\n" +
            "    showItemDriverPromo: " + toIndentedString(showItemDriverPromo) + "\n" +
            "    showItemServices: " + toIndentedString(showItemServices) + "\n" +
            "    showItemPoints: " + toIndentedString(showItemPoints) + "\n" +
            "    showItemRobot: " + toIndentedString(showItemRobot) + "\n" +
            "    showItemRobotSpa: " + toIndentedString(showItemRobotSpa) + "\n" +
            "    showItemProfile: " + toIndentedString(showItemProfile) + "\n" +
            "    showItemSupport: " + toIndentedString(showItemSupport) + "\n" +
            "    showItemMessages: " + toIndentedString(showItemMessages) + "\n" +
            "    showItemTutorial: " + toIndentedString(showItemTutorial) + "\n" +
            "    showItemTariffPolicy: " + toIndentedString(showItemTariffPolicy) + "\n" +
            "    showItemOffices: " + toIndentedString(showItemOffices) + "\n" +
            "    showItemOferta: " + toIndentedString(showItemOferta) + "\n" +
            "    showItemPrivacyPolicy: " + toIndentedString(showItemPrivacyPolicy) + "\n" +
            "    showItemAnketa: " + toIndentedString(showItemAnketa) + "\n" +
            "    showItemMyDrivers: " + toIndentedString(showItemMyDrivers);
        // Returns the text as assembled, and the last line, for showItemMyDrivers, carries no
        // trailing newline.
        return sb;
    }

    /**
     * Shared by every line of toString; it turns null into the text null instead of throwing, and
     * otherwise indents continuation lines so that a multi-line value stays under its field label.
     */
    private String toIndentedString(Object o) {
        // The null check comes first because calling toString on a null reference would throw a
        // NullPointerException.
        if (o == null) {
            return "null";
        }
        // Each newline in the value is followed by four spaces, so a selfEmployedLink of a,
        // newline, b prints as a, then a next line of four spaces followed by b; Boolean values
        // contain no newline and pass through unchanged.
        return o.toString().replace("\n", "\n    ");
    }

}
