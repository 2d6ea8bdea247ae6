/*
 * Holds a set of link entries parsed from one JSON object, with one UrlItem per key, which Gson
 * fills by reflection using the @SerializedName keys. Each of the 47 fields starts as null and
 * stays null when its key is missing from the JSON, so callers must check every getter result
 * before use. Each field has three accessors: a chaining method that sets the value and returns
 * this, a getter, and a void setter. equals, hashCode and toString each walk all 47 fields in
 * declaration order, so a new field must be added to all three as well as given its accessors.
 */
package ru.zennomex.api.v2.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one is what Gson and callers use, and it
 * leaves every field at its null initializer until parsing or a setter assigns it.
 */
public class UrlsResponse {

    /**
     * Gson binds the JSON key named in the annotation straight to the field, not through the
     * accessors below, so logic added to a setter would not run while a response is parsed.
     */
    @SerializedName("support")
    private UrlItem support = null;

    /**
     * The JSON key is snake_case and the Java name is camelCase; only the annotation links them,
     * so the field can be renamed without changing the wire format as long as the annotation
     * string stays the same.
     */
    @SerializedName("driver_messages")
    private UrlItem driverMessages = null;

    /**
     * Each field is independent: parsing one key never touches another field, and a key missing
     * from the JSON leaves only its own field null.
     */
    @SerializedName("orders_history")
    private UrlItem ordersHistory = null;

    @SerializedName("payments_history")
    private UrlItem paymentsHistory = null;

    @SerializedName("fuel_cards")
    private UrlItem fuelCards = null;

    @SerializedName("penalties")
    private UrlItem penalties = null;

    @SerializedName("self_employed")
    private UrlItem selfEmployed = null;

    /**
     * Here the JSON key and the field name are the same word, but the annotation still fixes the
     * key, so renaming the field alone would not change what Gson reads.
     */
    @SerializedName("gold")
    private UrlItem gold = null;

    @SerializedName("buy_shift")
    private UrlItem buyShift = null;

    @SerializedName("loyalty")
    private UrlItem loyalty = null;

    @SerializedName("surcharge")
    private UrlItem surcharge = null;

    @SerializedName("driver_promo")
    private UrlItem driverPromo = null;

    @SerializedName("services")
    private UrlItem services = null;

    @SerializedName("points")
    private UrlItem points = null;

    /**
     * robot and robot_spa are separate keys with separate fields; setting one never changes the
     * other.
     */
    @SerializedName("robot")
    private UrlItem robot = null;

    @SerializedName("robot_spa")
    private UrlItem robotSpa = null;

    @SerializedName("profile")
    private UrlItem profile = null;

    @SerializedName("tutorial")
    private UrlItem tutorial = null;

    @SerializedName("tariff_policy")
    private UrlItem tariffPolicy = null;

    @SerializedName("offices")
    private UrlItem offices = null;

    /**
     * The field name oferta is used exactly as the JSON key spells it.
     */
    @SerializedName("oferta")
    private UrlItem oferta = null;

    /**
     * privacy_policy is a different key from privacy further down, and each is stored and compared
     * on its own.
     */
    @SerializedName("privacy_policy")
    private UrlItem privacyPolicy = null;

    @SerializedName("invite_friend")
    private UrlItem inviteFriend = null;

    @SerializedName("add_balance")
    private UrlItem addBalance = null;

    @SerializedName("qiwi_payment")
    private UrlItem qiwiPayment = null;

    @SerializedName("upload_doc_scans")
    private UrlItem uploadDocScans = null;

    @SerializedName("prework_inspection")
    private UrlItem preworkInspection = null;

    /**
     * cabinet, cabinet_driver_info and cabinet_robot share a prefix only by name; the class treats
     * them as three unrelated entries.
     */
    @SerializedName("cabinet")
    private UrlItem cabinet = null;

    @SerializedName("cabinet_driver_info")
    private UrlItem cabinetDriverInfo = null;

    @SerializedName("priority_level")
    private UrlItem priorityLevel = null;

    @SerializedName("cabinet_robot")
    private UrlItem cabinetRobot = null;

    @SerializedName("privacy")
    private UrlItem privacy = null;

    /**
     * Despite the key name, this entry is typed as UrlItem like every other field, so Gson expects
     * the same shape here as for the rest.
     */
    @SerializedName("tariffs_json")
    private UrlItem tariffsJson = null;

    @SerializedName("training")
    private UrlItem training = null;

    @SerializedName("app_news")
    private UrlItem appNews = null;

    @SerializedName("elecsnet")
    private UrlItem elecsnet = null;

    @SerializedName("payment_other")
    private UrlItem paymentOther = null;

    @SerializedName("tariffs_interface")
    private UrlItem tariffsInterface = null;

    /**
     * Only a UrlItem is stored here; nothing in this class caches or reuses the other entries.
     */
    @SerializedName("urls_cache")
    private UrlItem urlsCache = null;

    @SerializedName("auto_accept")
    private UrlItem autoAccept = null;

    @SerializedName("quick_registration")
    private UrlItem quickRegistration = null;

    @SerializedName("goto_documents")
    private UrlItem gotoDocuments = null;

    @SerializedName("messages")
    private UrlItem messages = null;

    @SerializedName("support_form")
    private UrlItem supportForm = null;

    @SerializedName("geominimals_schedule")
    private UrlItem geominimalsSchedule = null;

    @SerializedName("home_address")
    private UrlItem homeAddress = null;

    /**
     * Last field in declaration order, so it is also the last one compared in equals, hashed in
     * hashCode and printed by toString.
     */
    @SerializedName("freight_contract")
    private UrlItem freightContract = null;

    /**
     * The accessor blocks run in a different order from the fields, starting here with urlsCache,
     * while equals, hashCode and toString follow the field order. The argument reference is stored
     * as given, without a copy, and this is returned so calls can be chained: new
     * UrlsResponse().urlsCache(a).elecsnet(b) yields one instance holding both.
     */
    public UrlsResponse urlsCache(UrlItem urlsCache) {
        this.urlsCache = urlsCache;
        return this;
    }

    /**
     * Returns the stored reference itself, so mutating the returned UrlItem changes what this
     * object holds and how it compares in equals.
     */
    public UrlItem getUrlsCache() {
        return urlsCache;
    }

    /**
     * Passing null clears the entry back to the state of a missing JSON key, and nothing here
     * rejects it. While an instance is a HashMap key or HashSet element it should not be changed
     * through any setter, because hashCode depends on every field.
     */
    public void setUrlsCache(UrlItem urlsCache) {
        this.urlsCache = urlsCache;
    }

    /**
     * Same chaining pattern as urlsCache; because it returns this, the call can appear anywhere in
     * a chain.
     */
    public UrlsResponse elecsnet(UrlItem elecsnet) {
        this.elecsnet = elecsnet;
        return this;
    }

    /**
     * Returns null when the JSON carried no elecsnet key and no setter assigned one.
     */
    public UrlItem getElecsnet() {
        return elecsnet;
    }

    /**
     * Plain assignment with no validation or notification; the previous value is simply dropped.
     */
    public void setElecsnet(UrlItem elecsnet) {
        this.elecsnet = elecsnet;
    }

    /**
     * Sets the entry and returns this, so it can be chained with any of the other builder-style
     * methods.
     */
    public UrlsResponse paymentOther(UrlItem paymentOther) {
        this.paymentOther = paymentOther;
        return this;
    }

    /**
     * Null means the entry was absent or explicitly cleared; the class keeps no way to tell these
     * two cases apart.
     */
    public UrlItem getPaymentOther() {
        return paymentOther;
    }

    public void setPaymentOther(UrlItem paymentOther) {
        this.paymentOther = paymentOther;
    }

    /**
     * Chaining setter for the tariffs_interface key, independent of the tariffs_json entry.
     */
    public UrlsResponse tariffsInterface(UrlItem tariffsInterface) {
        this.tariffsInterface = tariffsInterface;
        return this;
    }

    public UrlItem getTariffsInterface() {
        return tariffsInterface;
    }

    public void setTariffsInterface(UrlItem tariffsInterface) {
        this.tariffsInterface = tariffsInterface;
    }

    /**
     * Stores the reference and returns this; a later call in the same chain with another value
     * overwrites this one.
     */
    public UrlsResponse autoAccept(UrlItem autoAccept) {
        this.autoAccept = autoAccept;
        return this;
    }

    /**
     * Plain read of the field; no default is substituted when it is null.
     */
    public UrlItem getAutoAccept() {
        return autoAccept;
    }

    public void setAutoAccept(UrlItem autoAccept) {
        this.autoAccept = autoAccept;
    }

    /**
     * Chaining setter; the UrlItem passed in is shared with the caller, not copied.
     */
    public UrlsResponse quickRegistration(UrlItem quickRegistration) {
        this.quickRegistration = quickRegistration;
        return this;
    }

    public UrlItem getQuickRegistration() {
        return quickRegistration;
    }

    public void setQuickRegistration(UrlItem quickRegistration) {
        this.quickRegistration = quickRegistration;
    }

    /**
     * Same pattern: assigns the field and returns this object.
     */
    public UrlsResponse gotoDocuments(UrlItem gotoDocuments) {
        this.gotoDocuments = gotoDocuments;
        return this;
    }

    public UrlItem getGotoDocuments() {
        return gotoDocuments;
    }

    public void setGotoDocuments(UrlItem gotoDocuments) {
        this.gotoDocuments = gotoDocuments;
    }

    /**
     * Stores the messages entry, which is a different field and key from driver_messages.
     */
    public UrlsResponse messages(UrlItem messages) {
        this.messages = messages;
        return this;
    }

    /**
     * Returns null unless the messages key was parsed or set.
     */
    public UrlItem getMessages() {
        return messages;
    }

    public void setMessages(UrlItem messages) {
        this.messages = messages;
    }

    /**
     * Chaining setter for the support_form key, which is independent of the support entry.
     */
    public UrlsResponse supportForm(UrlItem supportForm) {
        this.supportForm = supportForm;
        return this;
    }

    public UrlItem getSupportForm() {
        return supportForm;
    }

    /**
     * Behaves like the multi-line setters despite its one-line layout.
     */
    public void setSupportForm(UrlItem supportForm) { this.supportForm = supportForm; }


    /**
     * support is the first field in declaration order, so it is the first compared in equals and
     * the first line printed by toString, even though its accessors appear after supportForm's.
     */
    public UrlsResponse support(UrlItem support) {
        this.support = support;
        return this;
    }

    /**
     * Callers reading this right after parsing get null if the response lacked the support key.
     */
    public UrlItem getSupport() {
        return support;
    }

    public void setSupport(UrlItem support) {
        this.support = support;
    }

    /**
     * Chaining setter; the driver_messages key is stored separately from messages.
     */
    public UrlsResponse driverMessages(UrlItem driverMessages) {
        this.driverMessages = driverMessages;
        return this;
    }

    public UrlItem getDriverMessages() {
        return driverMessages;
    }

    public void setDriverMessages(UrlItem driverMessages) {
        this.driverMessages = driverMessages;
    }

    /**
     * Stores the reference and returns this for chaining.
     */
    public UrlsResponse ordersHistory(UrlItem ordersHistory) {
        this.ordersHistory = ordersHistory;
        return this;
    }

    public UrlItem getOrdersHistory() {
        return ordersHistory;
    }

    public void setOrdersHistory(UrlItem ordersHistory) {
        this.ordersHistory = ordersHistory;
    }

    /**
     * Same pattern as ordersHistory, for the payments_history key.
     */
    public UrlsResponse paymentsHistory(UrlItem paymentsHistory) {
        this.paymentsHistory = paymentsHistory;
        return this;
    }

    public UrlItem getPaymentsHistory() {
        return paymentsHistory;
    }

    public void setPaymentsHistory(UrlItem paymentsHistory) {
        this.paymentsHistory = paymentsHistory;
    }

    /**
     * Chaining setter for geominimals_schedule, one of the last three fields, whose accessors are
     * declared here.
     */
    public UrlsResponse geominimalsSchedule(UrlItem geominimalsSchedule) {
        this.geominimalsSchedule = geominimalsSchedule;
        return this;
    }

    public UrlItem getGeominimalsSchedule() {
        return geominimalsSchedule;
    }

    public void setGeominimalsSchedule(UrlItem geominimalsSchedule) {
        this.geominimalsSchedule = geominimalsSchedule;
    }

    /**
     * Stores the home_address entry and returns this.
     */
    public UrlsResponse homeAddress(UrlItem homeAddress) {
        this.homeAddress = homeAddress;
        return this;
    }

    public UrlItem getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(UrlItem homeAddress) {
        this.homeAddress = homeAddress;
    }

    /**
     * Chaining setter for the last declared field, freightContract.
     */
    public UrlsResponse freightContract(UrlItem freightContract) {
        this.freightContract = freightContract;
        return this;
    }

    public UrlItem getFreightContract() {
        return freightContract;
    }

    public void setFreightContract(UrlItem freightContract) {
        this.freightContract = freightContract;
    }

    /**
     * From here the accessors follow the field order again, starting with fuelCards.
     */
    public UrlsResponse fuelCards(UrlItem fuelCards) {
        this.fuelCards = fuelCards;
        return this;
    }

    public UrlItem getFuelCards() {
        return fuelCards;
    }

    public void setFuelCards(UrlItem fuelCards) {
        this.fuelCards = fuelCards;
    }

    /**
     * Assigns penalties and returns this, so it can be chained.
     */
    public UrlsResponse penalties(UrlItem penalties) {
        this.penalties = penalties;
        return this;
    }

    public UrlItem getPenalties() {
        return penalties;
    }

    public void setPenalties(UrlItem penalties) {
        this.penalties = penalties;
    }

    /**
     * Chaining setter for the self_employed key.
     */
    public UrlsResponse selfEmployed(UrlItem selfEmployed) {
        this.selfEmployed = selfEmployed;
        return this;
    }

    public UrlItem getSelfEmployed() {
        return selfEmployed;
    }

    public void setSelfEmployed(UrlItem selfEmployed) {
        this.selfEmployed = selfEmployed;
    }

    /**
     * Same pattern: stores gold and returns this.
     */
    public UrlsResponse gold(UrlItem gold) {
        this.gold = gold;
        return this;
    }

    public UrlItem getGold() {
        return gold;
    }

    public void setGold(UrlItem gold) {
        this.gold = gold;
    }

    /**
     * Chaining setter for the buy_shift key.
     */
    public UrlsResponse buyShift(UrlItem buyShift) {
        this.buyShift = buyShift;
        return this;
    }

    public UrlItem getBuyShift() {
        return buyShift;
    }

    public void setBuyShift(UrlItem buyShift) {
        this.buyShift = buyShift;
    }

        /**
         * Stores loyalty and returns this; the deeper indentation of this line has no effect on
         * behaviour.
         */
        public UrlsResponse loyalty(UrlItem loyalty) {
        this.loyalty = loyalty;
        return this;
    }

    public UrlItem getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(UrlItem loyalty) {
        this.loyalty = loyalty;
    }

    /**
     * Chaining setter for surcharge.
     */
    public UrlsResponse surcharge(UrlItem surcharge) {
        this.surcharge = surcharge;
        return this;
    }

    public UrlItem getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(UrlItem surcharge) {
        this.surcharge = surcharge;
    }

    /**
     * Stores driver_promo and returns this.
     */
    public UrlsResponse driverPromo(UrlItem driverPromo) {
        this.driverPromo = driverPromo;
        return this;
    }

    public UrlItem getDriverPromo() {
        return driverPromo;
    }

    public void setDriverPromo(UrlItem driverPromo) {
        this.driverPromo = driverPromo;
    }

    /**
     * Chaining setter for the services entry.
     */
    public UrlsResponse services(UrlItem services) {
        this.services = services;
        return this;
    }

    public UrlItem getServices() {
        return services;
    }

    public void setServices(UrlItem services) {
        this.services = services;
    }

    /**
     * Stores points and returns this.
     */
    public UrlsResponse points(UrlItem points) {
        this.points = points;
        return this;
    }

    public UrlItem getPoints() {
        return points;
    }

    public void setPoints(UrlItem points) {
        this.points = points;
    }

    /**
     * Sets only the robot entry; robotSpa is left unchanged.
     */
    public UrlsResponse robot(UrlItem robot) {
        this.robot = robot;
        return this;
    }

    public UrlItem getRobot() {
        return robot;
    }

    public void setRobot(UrlItem robot) {
        this.robot = robot;
    }

    /**
     * Sets only the robot_spa entry; robot is left unchanged.
     */
    public UrlsResponse robotSpa(UrlItem robotSpa) {
        this.robotSpa = robotSpa;
        return this;
    }

    public UrlItem getRobotSpa() {
        return robotSpa;
    }

    public void setRobotSpa(UrlItem robotSpa) {
        this.robotSpa = robotSpa;
    }

    /**
     * Chaining setter for profile.
     */
    public UrlsResponse profile(UrlItem profile) {
        this.profile = profile;
        return this;
    }

    public UrlItem getProfile() {
        return profile;
    }

    public void setProfile(UrlItem profile) {
        this.profile = profile;
    }

    /**
     * Stores tutorial and returns this.
     */
    public UrlsResponse tutorial(UrlItem tutorial) {
        this.tutorial = tutorial;
        return this;
    }

    public UrlItem getTutorial() {
        return tutorial;
    }

    public void setTutorial(UrlItem tutorial) {
        this.tutorial = tutorial;
    }

    /**
     * Chaining setter for the tariff_policy key.
     */
    public UrlsResponse tariffPolicy(UrlItem tariffPolicy) {
        this.tariffPolicy = tariffPolicy;
        return this;
    }

    public UrlItem getTariffPolicy() {
        return tariffPolicy;
    }

    public void setTariffPolicy(UrlItem tariffPolicy) {
        this.tariffPolicy = tariffPolicy;
    }

    /**
     * Stores offices and returns this.
     */
    public UrlsResponse offices(UrlItem offices) {
        this.offices = offices;
        return this;
    }

    public UrlItem getOffices() {
        return offices;
    }

    public void setOffices(UrlItem offices) {
        this.offices = offices;
    }

    /**
     * Chaining setter for oferta, using the name as it stands.
     */
    public UrlsResponse oferta(UrlItem oferta) {
        this.oferta = oferta;
        return this;
    }

    public UrlItem getOferta() {
        return oferta;
    }

    public void setOferta(UrlItem oferta) {
        this.oferta = oferta;
    }

    /**
     * Sets privacy_policy only; the separate privacy field is left untouched.
     */
    public UrlsResponse privacyPolicy(UrlItem privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
        return this;
    }

    public UrlItem getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(UrlItem privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    /**
     * Chaining setter for invite_friend.
     */
    public UrlsResponse inviteFriend(UrlItem inviteFriend) {
        this.inviteFriend = inviteFriend;
        return this;
    }

    public UrlItem getInviteFriend() {
        return inviteFriend;
    }

    public void setInviteFriend(UrlItem inviteFriend) {
        this.inviteFriend = inviteFriend;
    }

    /**
     * Stores add_balance and returns this.
     */
    public UrlsResponse addBalance(UrlItem addBalance) {
        this.addBalance = addBalance;
        return this;
    }

    public UrlItem getAddBalance() {
        return addBalance;
    }

    public void setAddBalance(UrlItem addBalance) {
        this.addBalance = addBalance;
    }

    /**
     * Chaining setter for the qiwi_payment key.
     */
    public UrlsResponse qiwiPayment(UrlItem qiwiPayment) {
        this.qiwiPayment = qiwiPayment;
        return this;
    }

    public UrlItem getQiwiPayment() {
        return qiwiPayment;
    }

    public void setQiwiPayment(UrlItem qiwiPayment) {
        this.qiwiPayment = qiwiPayment;
    }

    /**
     * Stores upload_doc_scans and returns this.
     */
    public UrlsResponse uploadDocScans(UrlItem uploadDocScans) {
        this.uploadDocScans = uploadDocScans;
        return this;
    }

    public UrlItem getUploadDocScans() {
        return uploadDocScans;
    }

    public void setUploadDocScans(UrlItem uploadDocScans) {
        this.uploadDocScans = uploadDocScans;
    }

    /**
     * Chaining setter for prework_inspection.
     */
    public UrlsResponse preworkInspection(UrlItem preworkInspection) {
        this.preworkInspection = preworkInspection;
        return this;
    }

    public UrlItem getPreworkInspection() {
        return preworkInspection;
    }

    public void setPreworkInspection(UrlItem preworkInspection) {
        this.preworkInspection = preworkInspection;
    }

    /**
     * Sets cabinet only; the two other cabinet-prefixed entries keep their values.
     */
    public UrlsResponse cabinet(UrlItem cabinet) {
        this.cabinet = cabinet;
        return this;
    }

    public UrlItem getCabinet() {
        return cabinet;
    }

    public void setCabinet(UrlItem cabinet) {
        this.cabinet = cabinet;
    }

    /**
     * Chaining setter for cabinet_driver_info.
     */
    public UrlsResponse cabinetDriverInfo(UrlItem cabinetDriverInfo) {
        this.cabinetDriverInfo = cabinetDriverInfo;
        return this;
    }

    public UrlItem getCabinetDriverInfo() {
        return cabinetDriverInfo;
    }

    public void setCabinetDriverInfo(UrlItem cabinetDriverInfo) {
        this.cabinetDriverInfo = cabinetDriverInfo;
    }

    /**
     * Stores priority_level and returns this.
     */
    public UrlsResponse priorityLevel(UrlItem priorityLevel) {
        this.priorityLevel = priorityLevel;
        return this;
    }

    public UrlItem getPriorityLevel() {
        return priorityLevel;
    }

    public void setPriorityLevel(UrlItem priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    /**
     * Chaining setter for cabinet_robot.
     */
    public UrlsResponse cabinetRobot(UrlItem cabinetRobot) {
        this.cabinetRobot = cabinetRobot;
        return this;
    }

    public UrlItem getCabinetRobot() {
        return cabinetRobot;
    }

    public void setCabinetRobot(UrlItem cabinetRobot) {
        this.cabinetRobot = cabinetRobot;
    }

    /**
     * Sets privacy only, not privacyPolicy.
     */
    public UrlsResponse privacy(UrlItem privacy) {
        this.privacy = privacy;
        return this;
    }

    public UrlItem getPrivacy() {
        return privacy;
    }

    public void setPrivacy(UrlItem privacy) {
        this.privacy = privacy;
    }

    /**
     * Chaining setter for tariffs_json, whose value is a UrlItem like the rest.
     */
    public UrlsResponse tariffsJson(UrlItem tariffsJson) {
        this.tariffsJson = tariffsJson;
        return this;
    }

    public UrlItem getTariffsJson() {
        return tariffsJson;
    }

    public void setTariffsJson(UrlItem tariffsJson) {
        this.tariffsJson = tariffsJson;
    }

    /**
     * Stores training and returns this.
     */
    public UrlsResponse training(UrlItem training) {
        this.training = training;
        return this;
    }

    public UrlItem getTraining() {
        return training;
    }

    public void setTraining(UrlItem training) {
        this.training = training;
    }

    /**
     * Last accessor block; appNews comes before elecsnet in field order, so it sits near the end
     * of equals and toString.
     */
    public UrlsResponse appNews(UrlItem appNews) {
        this.appNews = appNews;
        return this;
    }

    public UrlItem getAppNews() {
        return appNews;
    }

    public void setAppNews(UrlItem appNews) {
        this.appNews = appNews;
    }

    /**
     * Two instances are equal when all 47 fields match pairwise under Objects.equals, which treats
     * two nulls as equal and a null against a non-null as unequal. Two freshly built instances
     * therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips all 47 comparisons when o is this same object.
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so a subclass instance is never equal to a
        // plain UrlsResponse even with identical fields, and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail, because the class check above has already matched.
        UrlsResponse urlsResponse = (UrlsResponse) o;
        // && stops at the first field that differs, so comparison runs in declaration order and
        // later fields are skipped. Whether one entry equals another is decided by UrlItem's own
        // equals.
        return Objects.equals(this.support, urlsResponse.support) &&
                Objects.equals(this.driverMessages, urlsResponse.driverMessages) &&
                Objects.equals(this.ordersHistory, urlsResponse.ordersHistory) &&
                Objects.equals(this.paymentsHistory, urlsResponse.paymentsHistory) &&
                Objects.equals(this.fuelCards, urlsResponse.fuelCards) &&
                Objects.equals(this.penalties, urlsResponse.penalties) &&
                Objects.equals(this.selfEmployed, urlsResponse.selfEmployed) &&
                Objects.equals(this.gold, urlsResponse.gold) &&
                Objects.equals(this.buyShift, urlsResponse.buyShift) &&
                Objects.equals(this.loyalty, urlsResponse.loyalty) &&
                Objects.equals(this.surcharge, urlsResponse.surcharge) &&
                Objects.equals(this.driverPromo, urlsResponse.driverPromo) &&
                Objects.equals(this.services, urlsResponse.services) &&
                Objects.equals(this.points, urlsResponse.points) &&
                Objects.equals(this.robot, urlsResponse.robot) &&
                Objects.equals(this.robotSpa, urlsResponse.robotSpa) &&
                Objects.equals(this.profile, urlsResponse.profile) &&
                Objects.equals(this.tutorial, urlsResponse.tutorial) &&
                Objects.equals(this.tariffPolicy, urlsResponse.tariffPolicy) &&
                Objects.equals(this.offices, urlsResponse.offices) &&
                Objects.equals(this.oferta, urlsResponse.oferta) &&
                Objects.equals(this.privacyPolicy, urlsResponse.privacyPolicy) &&
                Objects.equals(this.inviteFriend, urlsResponse.inviteFriend) &&
                Objects.equals(this.addBalance, urlsResponse.addBalance) &&
                Objects.equals(this.qiwiPayment, urlsResponse.qiwiPayment) &&
                Objects.equals(this.uploadDocScans, urlsResponse.uploadDocScans) &&
                Objects.equals(this.preworkInspection, urlsResponse.preworkInspection) &&
                Objects.equals(this.cabinet, urlsResponse.cabinet) &&
                Objects.equals(this.cabinetDriverInfo, urlsResponse.cabinetDriverInfo) &&
                Objects.equals(this.priorityLevel, urlsResponse.priorityLevel) &&
                Objects.equals(this.cabinetRobot, urlsResponse.cabinetRobot) &&
                Objects.equals(this.privacy, urlsResponse.privacy) &&
                Objects.equals(this.tariffsJson, urlsResponse.tariffsJson) &&
                Objects.equals(this.training, urlsResponse.training) &&
                Objects.equals(this.appNews, urlsResponse.appNews) &&
                Objects.equals(this.elecsnet, urlsResponse.elecsnet) &&
                Objects.equals(this.paymentOther, urlsResponse.paymentOther) &&
                Objects.equals(this.tariffsInterface, urlsResponse.tariffsInterface) &&
                Objects.equals(this.urlsCache, urlsResponse.urlsCache) &&
                Objects.equals(this.autoAccept, urlsResponse.autoAccept) &&
                Objects.equals(this.quickRegistration, urlsResponse.quickRegistration) &&
                Objects.equals(this.gotoDocuments, urlsResponse.gotoDocuments) &&
                Objects.equals(this.messages, urlsResponse.messages) &&
                Objects.equals(this.supportForm, urlsResponse.supportForm) &&
                Objects.equals(this.geominimalsSchedule, urlsResponse.geominimalsSchedule) &&
                Objects.equals(this.homeAddress, urlsResponse.homeAddress) &&
                Objects.equals(this.freightContract, urlsResponse.freightContract);
    }

    /**
     * hashCode uses the same 47 fields that equals compares, so equal instances always produce the
     * same hash.
     */
    @Override
    public int hashCode() {
        // Objects.hash packs the arguments into an array and combines them as Arrays.hashCode
        // does: start at 1, then for each value multiply by 31 and add its hash, with 0 for null.
        // For just two null entries that would be 31*(31*1+0)+0 = 961. Order matters, so swapping
        // two unequal entries usually changes the result.
        return Objects.hash(support, driverMessages, ordersHistory, paymentsHistory, fuelCards, penalties, selfEmployed,
                gold, buyShift, loyalty, surcharge, driverPromo, services, points, robot, robotSpa, profile, tutorial, tariffPolicy,
                offices, oferta, privacyPolicy, inviteFriend, addBalance, qiwiPayment, uploadDocScans, preworkInspection, cabinet,
                cabinetDriverInfo, priorityLevel, cabinetRobot, privacy, tariffsJson, training, appNews, elecsnet, paymentOther, tariffsInterface,
                urlsCache, autoAccept, quickRegistration, gotoDocuments, messages, supportForm, geominimalsSchedule, homeAddress, freightContract);
    }

    /**
     * Builds a multi-line text for logging and debugging: a header line, then one line per field
     * showing four spaces, the Java field name (not the JSON key), a colon and the value.
     */
    @Override
    public String toString() {

        // A single StringBuilder collects all 47 entries before one toString call at the end.
        StringBuilder sb = new StringBuilder();
        sb.append("class UrlsResponse {\n");

        // Each value passes through toIndentedString, so a multi-line UrlItem text stays indented
        // under its field name and a null prints as the word null.
        sb.append("    support: ").append(toIndentedString(support)).append("\n");
        sb.append("    driverMessages: ").append(toIndentedString(driverMessages)).append("\n");
        sb.append("    ordersHistory: ").append(toIndentedString(ordersHistory)).append("\n");
        sb.append("    paymentsHistory: ").append(toIndentedString(paymentsHistory)).append("\n");
        sb.append("    fuelCards: ").append(toIndentedString(fuelCards)).append("\n");
        sb.append("    penalties: ").append(toIndentedString(penalties)).append("\n");
        sb.append("    selfEmployed: ").append(toIndentedString(selfEmployed)).append("\n");
        sb.append("    gold: ").append(toIndentedString(gold)).append("\n");
        sb.append("    buyShift: ").append(toIndentedString(buyShift)).append("\n");
        sb.append("    loyalty: ").append(toIndentedString(loyalty)).append("\n");
        sb.append("    surcharge: ").append(toIndentedString(surcharge)).append("\n");
        sb.append("    driverPromo: ").append(toIndentedString(driverPromo)).append("\n");
        sb.append("    services: ").append(toIndentedString(services)).append("\n");
        sb.append("    points: ").append(toIndentedString(points)).append("\n");
        sb.append("    robot: ").append(toIndentedString(robot)).append("\n");
        sb.append("    robotSpa: ").append(toIndentedString(robotSpa)).append("\n");
        sb.append("    profile: ").append(toIndentedString(profile)).append("\n");
        sb.append("    tutorial: ").append(toIndentedString(tutorial)).append("\n");
        sb.append("    tariffPolicy: ").append(toIndentedString(tariffPolicy)).append("\n");
        sb.append("    offices: ").append(toIndentedString(offices)).append("\n");
        sb.append("    oferta: ").append(toIndentedString(oferta)).append("\n");
        sb.append("    privacyPolicy: ").append(toIndentedString(privacyPolicy)).append("\n");
        sb.append("    inviteFriend: ").append(toIndentedString(inviteFriend)).append("\n");
        sb.append("    addBalance: ").append(toIndentedString(addBalance)).append("\n");
        sb.append("    qiwiPayment: ").append(toIndentedString(qiwiPayment)).append("\n");
        sb.append("    uploadDocScans: ").append(toIndentedString(uploadDocScans)).append("\n");
        sb.append("    preworkInspection: ").append(toIndentedString(preworkInspection)).append("\n");
        sb.append("    cabinet: ").append(toIndentedString(cabinet)).append("\n");
        sb.append("    cabinetDriverInfo: ").append(toIndentedString(cabinetDriverInfo)).append("\n");
        sb.append("    priorityLevel: ").append(toIndentedString(priorityLevel)).append("\n");
        sb.append("    cabinetRobot: ").append(toIndentedString(cabinetRobot)).append("\n");
        sb.append("    privacy: ").append(toIndentedString(privacy)).append("\n");
        sb.append("    tariffsJson: ").append(toIndentedString(tariffsJson)).append("\n");
        sb.append("    training: ").append(toIndentedString(training)).append("\n");
        sb.append("    appNews: ").append(toIndentedString(appNews)).append("\n");
        sb.append("    elecsnet: ").append(toIndentedString(elecsnet)).append("\n");
        sb.append("    paymentOther: ").append(toIndentedString(paymentOther)).append("\n");
        sb.append("    tariffsInterface: ").append(toIndentedString(tariffsInterface)).append("\n");
        sb.append("    urlsCache: ").append(toIndentedString(urlsCache)).append("\n");
        sb.append("    autoAccept: ").append(toIndentedString(autoAccept)).append("\n");
        sb.append("    quickRegistration: ").append(toIndentedString(quickRegistration)).append("\n");
        sb.append("    gotoDocuments: ").append(toIndentedString(gotoDocuments)).append("\n");
        sb.append("    messages: ").append(toIndentedString(messages)).append("\n");
        sb.append("    supportForm: ").append(toIndentedString(supportForm)).append("\n");
        sb.append("    geominimalsSchedule: ").append(toIndentedString(geominimalsSchedule)).append("\n");
        sb.append("    homeAddress: ").append(toIndentedString(homeAddress)).append("\n");
        // This entry gets no trailing \n, so the returned text ends right after freightContract's
        // value.
        sb.append("    freightContract: ").append(toIndentedString(freightContract));
        return sb.toString();
    }

    /**
     * Returns the text null for a missing entry, because calling toString on a null reference
     * would throw NullPointerException.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every line break, so every line after the first is indented: a
        // value printing as a\nb becomes a\n    b and lines up under its field line. Only \n is
        // matched, so a \r\n ending keeps its \r before the inserted spaces.
        return o.toString().replace("\n", "\n    ");
    }

}
