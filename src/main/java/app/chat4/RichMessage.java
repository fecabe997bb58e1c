/*
 * Turns a decoded message map of nested Hashtables and ArrayLists into typed cards and flags, and
 * back again. The constructor reads each known key, building InputCard, DisplayCard with its
 * Validation, HandoffConfig and CardData from nested maps. resolveInputType then picks an integer
 * input type from whichever card is present, and toString writes the same keys back out as JSON
 * through JsonParser. Validation checks a reply string against a display card's format rule. Many
 * values are cast directly, so a map whose value has an unexpected type makes the constructor
 * throw ClassCastException.
 */
package app.chat4;

import android.util.Patterns;

import app.chat.ChatUtils;

import app.chat.PatternHolder;

import app.timeout.JsonParser;

import app.chat.tasks.MessageFieldReader;

import util.HashtableReader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

public final class RichMessage {
    /**
     * Stays false unless the map holds allow_typing.
     */
    public boolean allowTyping;
    public String action;
    public String behaviour;
    public final boolean formMsg;
    public boolean handOff;
    public final boolean hideInput;
    /**
     * lastModifiedTime and createdTime stay 0 when their keys are absent, yet toString always
     * writes them.
     */
    public long lastModifiedTime;
    public long createdTime;
    public String title;
    public String messageId;
    public final int typingDelay;
    public String resourceType;
    public boolean skippable;
    public Hashtable operationUser;
    public Hashtable creator;
    public Hashtable lastModifier;
    /**
     * Null when the map has no suggestions key; the list is held as given, not copied.
     */
    public final ArrayList suggestions;
    public final ArrayList campaignSuggestions;
    public HandoffConfig handoffConfig;
    public CardData cardData;
    public InputCard inputCard;
    public DisplayCard displayCard;
    /** A form message's own text, or its media (the chat screen queues one of them). */
    public String text;
    /**
     * Neither read by the constructor nor written by toString, so its value exists only on this
     * object.
     */
    public Media media;

    /**
     * Static, so it can be created without an enclosing RichMessage, unlike Validation,
     * HandoffConfig, CardData and DisplayCard.
     */
    public static final class Media {
        public String value;
    }

    /**
     * A Hashtable cannot hold null values, so wherever containsKey is true the following cast sees
     * a non-null value that must fit the target type. Absent optional keys leave fields at null,
     * false or 0.
     */
    public RichMessage(Hashtable map) {
        // The input card is built only when input_card exists, and its value must itself be a
        // Hashtable.
        if (map.containsKey("input_card")) {
            Hashtable input_card = (Hashtable) map.get("input_card");
            InputCard input = new InputCard();
            input.multiple = false;
            input.type = (String) input_card.get("type");
            input.options = (ArrayList) input_card.get("options");
            // Each numeric key must hold an Integer, which is unboxed into an int field; any other
            // number type throws ClassCastException.
            if (input_card.containsKey("level"))
                input.level = (Integer) input_card.get("level");
            if (input_card.containsKey("max_selection"))
                input.maxSelection = (Integer) input_card.get("max_selection");
            if (input_card.containsKey("min_selection"))
                input.minSelection = (Integer) input_card.get("min_selection");
            // time is cast straight to Boolean, whereas tz is handed to ChatUtils.parseBoolean
            // instead of being cast.
            if (input_card.containsKey("time"))
                input.time = (Boolean) input_card.get("time");
            if (input_card.containsKey("tz"))
                input.timezone = ChatUtils.parseBoolean(input_card.get("tz"));
            input.to = (String) input_card.get("to");
            input.from = (String) input_card.get("from");
            input.format = (String) input_card.get("format");
            input.timeFormat = (String) input_card.get("timeformat");
            // slots may be a list or a map; at most one of slots and slotsMap is set, and any
            // other type or a missing key leaves both null.
            if (input_card.get("slots") instanceof ArrayList)
                input.slots = (ArrayList) input_card.get("slots");
            else if (input_card.get("slots") instanceof Hashtable)
                input.slotsMap = (Hashtable) input_card.get("slots");
            input.values = (ArrayList) input_card.get("values");
            input.label = (String) input_card.get("label");
            input.radius = (String) input_card.get("radius");
            input.lat = (String) input_card.get("lat");
            input.lng = (String) input_card.get("lng");
            input.placeholder = (String) input_card.get("placeholder");
            input.error = (ArrayList) input_card.get("error");
            input.value = (String) input_card.get("value");
            // multiple was set false above and changes only when the key is present, in which case
            // it must hold a Boolean.
            if (input_card.containsKey("multiple"))
                input.multiple = (Boolean) input_card.get("multiple");
            if (input_card.containsKey("select_label"))
                input.selectLabel = (String) input_card.get("select_label");
            inputCard = input;
        }
        if (map.containsKey("display_card")) {
            Hashtable display_card = (Hashtable) map.get("display_card");
            DisplayCard display = new DisplayCard();
            display.image = (String) display_card.get("image");
            display.imagePosition = (String) display_card.get("image_position");
            display.type = (String) display_card.get("type");
            display.links = (ArrayList) display_card.get("links");
            display.description = (String) display_card.get("description");
            display.articles = (ArrayList) display_card.get("articles");
            // Validation is an inner class, so this instance is bound to the RichMessage being
            // built. A present validate value must be a Hashtable; its format and error may each
            // come out null.
            if (display_card.containsKey("validate")) {
                Hashtable vali = (Hashtable) display_card.get("validate");
                Validation validate = new Validation();
                validate.format = (String) vali.get("format");
                validate.error = (String) vali.get("error");
                display.validation = validate;
            }
            // hide_label is read even when absent, since Hashtable.get returns null for a missing
            // key and that null goes to ChatUtils.parseBoolean.
            display.hideLabel = ChatUtils.parseBoolean(display_card.get("hide_label"));
            // title, subtitle and elements are read only for a single-product card, matched
            // ignoring case; a multiple-product card takes only elements, and every other type
            // leaves all three null.
            if (display.type != null && display.type.equalsIgnoreCase("single-product")) {
                display.title = (String) display_card.get("title");
                display.subtitle = (String) display_card.get("subtitle");
                display.elements = (ArrayList) display_card.get("elements");
                display.actions = (ArrayList) display_card.get("actions");
            }
            if (display.type != null && display.type.equalsIgnoreCase("multiple-product")) {
                display.elements = (ArrayList) display_card.get("elements");
            }
            // actions is read for every card type, so after this line it holds the map's value
            // whatever the type.
            display.actions = (ArrayList) display_card.get("actions");
            if (display_card.containsKey("phrases")) {
                display.phrases = (ArrayList) display_card.get("phrases");
            }
            if (display_card.containsKey("url")) {
                display.url = ChatUtils.asString(display_card.get("url"));
            }
            if (display_card.containsKey("link_info")) {
                display.linkInfo = (Hashtable) display_card.get("link_info");
            }
            displayCard = display;
        }
        // suggestions and campaign_suggestions are final and assigned straight from get, so each
        // is null when its key is missing.
        suggestions = (ArrayList) map.get("suggestions");
        // containsKey short-circuits, so a missing hand_off gives false; a present one must be a
        // Boolean. skippable below follows the same pattern.
        handOff = map.containsKey("hand_off") && (Boolean) map.get("hand_off");
        if (map.containsKey("handoff_config")) {
            Hashtable handoff_config = (Hashtable) map.get("handoff_config");
            HandoffConfig handoffConfig1 = new HandoffConfig();
            handoffConfig1.text = ChatUtils.asString(handoff_config.get("text"));
            handoffConfig1.ack = ChatUtils.asString(handoff_config.get("ack"));
            handoffConfig = handoffConfig1;
        }
        // card_data is taken only when its value is a Hashtable; a missing key or a value of
        // another type leaves cardData null instead of throwing.
        if (map.get("card_data") instanceof Hashtable) {
            Hashtable card_data = (Hashtable) map.get("card_data");
            CardData cardData1 = new CardData();
            cardData1.type = ChatUtils.asString(card_data.get("type"));
            // value keeps whatever object the map held, with no conversion.
            cardData1.value = card_data.get("value");
            cardData = cardData1;
        }
        typingDelay = HashtableReader.readInt("typing_delay", map);
        skippable = map.containsKey("skippable") && (Boolean) map.get("skippable");
        // form_msg and hide_input also go through ChatUtils.parseBoolean even when absent, with
        // get supplying null for a missing key.
        formMsg = ChatUtils.parseBoolean(map.get("form_msg"));
        if (map.containsKey("action"))
            action = (String) map.get("action");
        campaignSuggestions = (ArrayList) map.get("campaign_suggestions");
        hideInput = ChatUtils.parseBoolean(map.get("hide_input"));
        if (map.containsKey("resource_type"))
            resourceType = ChatUtils.asString(map.get("resource_type"));
        if (map.containsKey("creator"))
            creator = (Hashtable) map.get("creator");
        if (map.containsKey("last_modifier"))
            lastModifier = (Hashtable) map.get("last_modifier");
        // title, id, behaviour and operation_user are set to null explicitly when absent.
        if (map.containsKey("title")) {
            title = ChatUtils.asString(map.get("title"));
        } else {
            title = null;
        }
        if (map.containsKey("id")) {
            messageId = ChatUtils.asString(map.get("id"));
        } else {
            messageId = null;
        }
        if (map.containsKey("behaviour")) {
            behaviour = ChatUtils.asString(map.get("behaviour"));
        } else {
            behaviour = null;
        }
        if (map.containsKey("operation_user")) {
            operationUser = (Hashtable) map.get("operation_user");
        } else {
            operationUser = null;
        }
        // Both timestamps are read through MessageFieldReader.readLongField only when their key is
        // present; otherwise they stay 0.
        if (map.containsKey("last_modified_time"))
            lastModifiedTime = MessageFieldReader.readLongField("last_modified_time", map);
        if (map.containsKey("created_time"))
            createdTime = MessageFieldReader.readLongField("created_time", map);
        if (map.containsKey("allow_typing"))
            allowTyping = ChatUtils.parseBoolean(map.get("allow_typing"));
    }

    /**
     * Returns an input type code from the first card that applies, or the caller's inputType when
     * nothing matches. An input card with a non-null type is checked first; otherwise the display
     * card, then card data, then resourceType are tried, each reached only when the ones before it
     * are null. For example, an input card of type "Select" returns 9 because matching ignores
     * case, while an input card of type "unknown" returns inputType without looking at the display
     * card.
     */
    public final int resolveInputType(int inputType) {
        // An input card whose type is null does not end the search: control moves to the else
        // branch as if there were no input card.
        if (inputCard != null && inputCard.type != null) {
            if ("select".equalsIgnoreCase(inputCard.type))
                return 9;
            else if ("multiple-select".equalsIgnoreCase(inputCard.type))
                return 13;
            else if ("happiness-rating".equalsIgnoreCase(inputCard.type))
                return 11;
            else if ("like".equalsIgnoreCase(inputCard.type))
                return 12;
            else if ("calendar".equalsIgnoreCase(inputCard.type))
                return 14;
            else if ("timeslots".equalsIgnoreCase(inputCard.type))
                return 17;
            else if ("date-timeslots".equalsIgnoreCase(inputCard.type))
                return 18;
            else if ("range-calendar".equalsIgnoreCase(inputCard.type))
                return 16;
            else if ("slider".equalsIgnoreCase(inputCard.type))
                return 20;
            else if ("range-slider".equalsIgnoreCase(inputCard.type))
                return 21;
            else if ("star-rating".equalsIgnoreCase(inputCard.type))
                return 15;
            else if ("location".equalsIgnoreCase(inputCard.type))
                return 19;
            else if ("name".equalsIgnoreCase(inputCard.type))
                return 27;
            else if ("email".equalsIgnoreCase(inputCard.type))
                return 28;
            else if ("tel".equalsIgnoreCase(inputCard.type))
                return 29;
            else if ("url".equalsIgnoreCase(inputCard.type))
                return 30;
            else if ("drop-down".equalsIgnoreCase(inputCard.type))
                return 34;
            else if ("password".equalsIgnoreCase(inputCard.type))
                return 36;
        } else {
            if (displayCard != null) {
                // A display card with no type but an image is treated like an images card and
                // returns 8; one with an unrecognised type, or with neither type nor image,
                // returns inputType.
                if (displayCard.type != null) {
                    if ("links".equalsIgnoreCase(displayCard.type)) {
                        return 10;
                    } else if ("articles".equalsIgnoreCase(displayCard.type)) {
                        return 22;
                    } else if ("images".equalsIgnoreCase(displayCard.type)) {
                        return 8;
                    } else if ("single-product".equalsIgnoreCase(displayCard.type)) {
                        return 32;
                    } else if ("multiple-product".equalsIgnoreCase(displayCard.type)) {
                        return 33;
                    } else if ("suggestions".equalsIgnoreCase(displayCard.type)) {
                        return 35;
                    } else if ("video".equalsIgnoreCase(displayCard.type)) {
                        return 39;
                    }
                } else if (displayCard.image != null) {
                    return 8;
                }
            } else if (cardData != null) {
                // A card_data without a type string falls through to the given input type.
                if ("location".equals(cardData.type)) {
                    // Reached only for an exact, case-sensitive "location", unlike the other
                    // checks here; "Location" falls through to inputType.
                    return 24;
                }
            } else if (resourceType != null) {
                // resourceType counts only when there is neither a display card nor card data; any
                // non-null value returns 37.
                return 37;
            }
        }
        return inputType;
    }

    /**
     * Serialises the message to JSON through JsonParser.toJson, using the keys the constructor
     * reads. Hashtable.put throws NullPointerException on a null value, so each nullable field is
     * put only when non-null, while the booleans, typingDelay and both timestamps are written
     * every time. The text and media fields are not written.
     */
    @Override
    public final String toString() {
        Hashtable content = new Hashtable();
        if (inputCard != null) {
            content.put("input_card", inputCard.toMap());
        }
        if (displayCard != null) {
            // The display card is rebuilt as a plain Hashtable under the same keys that
            // display_card input uses.
            Hashtable cardMap = new Hashtable();
            if (displayCard.image != null) {
                cardMap.put("image", displayCard.image);
            }
            if (displayCard.imagePosition != null) {
                cardMap.put("image_position", displayCard.imagePosition);
            }
            if (displayCard.type != null) {
                cardMap.put("type", displayCard.type);
            }
            if (displayCard.links != null) {
                cardMap.put("links", displayCard.links);
            }
            if (displayCard.description != null) {
                cardMap.put("description", displayCard.description);
            }
            if (displayCard.articles != null) {
                cardMap.put("articles", displayCard.articles);
            }
            if (displayCard.validation != null) {
                // A validation object always produces a validate map, which is empty when both
                // format and error are null.
                Hashtable vali = new Hashtable();
                if (displayCard.validation.format != null) {
                    vali.put("format", displayCard.validation.format);
                }
                if (displayCard.validation.error != null) {
                    vali.put("error", displayCard.validation.error);
                }
                cardMap.put("validate", vali);
            }
            // hide_label is written with its parsed value every time, so re-reading this output
            // always finds the key.
            cardMap.put("hide_label", displayCard.hideLabel);
            if (displayCard.title != null) {
                cardMap.put("title", displayCard.title);
            }
            if (displayCard.subtitle != null) {
                cardMap.put("subtitle", displayCard.subtitle);
            }
            if (displayCard.elements != null) {
                cardMap.put("elements", displayCard.elements);
            }
            if (displayCard.actions != null) {
                cardMap.put("actions", displayCard.actions);
            }
            if (displayCard.phrases != null) {
                cardMap.put("phrases", displayCard.phrases);
            }
            if (displayCard.url != null) {
                cardMap.put("url", displayCard.url);
            }
            if (displayCard.linkInfo != null) {
                cardMap.put("link_info", displayCard.linkInfo);
            }
            content.put("display_card", cardMap);
        }
        if (cardData != null) {
            // card_data is written even when both of its entries are null, as an empty map.
            Hashtable cardMap = new Hashtable();
            if (cardData.type != null) {
                cardMap.put("type", cardData.type);
            }
            if (cardData.value != null) {
                cardMap.put("value", cardData.value);
            }
            content.put("card_data", cardMap);
        }
        if (suggestions != null) {
            content.put("suggestions", suggestions);
        }
        if (handoffConfig != null) {
            Hashtable handoff = new Hashtable();
            if (handoffConfig.text != null) {
                handoff.put("text", handoffConfig.text);
            }
            if (handoffConfig.ack != null) {
                handoff.put("ack", handoffConfig.ack);
            }
            content.put("handoff_config", handoff);
        }
        if (action != null) {
            content.put("action", action);
        }
        // These fields have no null state and are written unconditionally.
        content.put("hand_off", handOff);
        content.put("typing_delay", typingDelay);
        content.put("skippable", skippable);
        content.put("form_msg", formMsg);
        if (campaignSuggestions != null) {
            content.put("campaign_suggestions", campaignSuggestions);
        }
        content.put("hide_input", hideInput);
        if (resourceType != null) {
            content.put("resource_type", resourceType);
        }
        if (messageId != null) {
            content.put("id", messageId);
        }
        if (title != null) {
            content.put("title", title);
        }
        if (creator != null) {
            content.put("creator", creator);
        }
        if (lastModifier != null) {
            content.put("last_modifier", lastModifier);
        }
        if (behaviour != null) {
            content.put("behaviour", behaviour);
        }
        content.put("allow_typing", allowTyping);
        if (operationUser != null) {
            content.put("operation_user", operationUser);
        }
        content.put("created_time", createdTime);
        content.put("last_modified_time", lastModifiedTime);
        return JsonParser.toJson(content);
    }

    /**
     * Inner class holding a display card's validation rule. Both format and the string passed to
     * validate must be non-null, since each branch calls format.equals and most call str.trim.
     */
    public final class Validation {
        public String format;
        public String error;

        /**
         * Compares format exactly, with case, against the named rules; a format matching none of
         * them and neither length pattern accepts any input.
         */
        public final boolean validate(String str) {
            if (format.equals("name"))
                return true;
            else if (format.equals("email")) {
                // The input is trimmed first, so surrounding spaces never cause a rejection here.
                return Patterns.EMAIL_ADDRESS.matcher(str.trim()).matches();
            } else if (format.equals("phoneno")) {
                // Accepts an optional prefix of one to three digits with an optional plus, then a
                // 3-3-4 or 3-3-5 digit group with optional separators, parentheses and an x
                // extension, or else a plain run of 8 to 11 digits; for example "+1 (555)
                // 123-4567" and "12345678" both match. The pattern is compiled again on every
                // call.
                String PHONE_NUMBER = "((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))";
                return Pattern.compile(PHONE_NUMBER).matcher(str.trim()).matches();
            } else if (format.equals("number")) {
                String trimmed = str.trim();
                ThreadPoolExecutor executor = ChatUtils.executor;
                try {
                    // Any string Double.parseDouble accepts passes, such as "-2.5" or "1e3"; the
                    // parsed value itself is discarded.
                    Double.parseDouble(trimmed);
                } catch (NumberFormatException ignored) {
                    return false;
                }
                return true;
            } else if (format.equals("website")) {
                return Patterns.WEB_URL.matcher(str.trim()).matches();
            } else {
                // numeric input whose length lies within the rule's range
                Pattern numberPattern = PatternHolder.NUMBER_LENGTH;
                PatternHolder holder = new PatternHolder(numberPattern);
                holder.matcher = numberPattern.matcher(format);
                // Group 1 of the match holds the length range, either "min-max" or a single
                // maximum with minimum 0; for example "3-6" gives min 3 and max 6, and "4" gives
                // min 0 and max 4.
                if (holder.matcher.matches()) {
                    String len = holder.matcher.group(1);
                    int min = 0, max;
                    if (len.contains("-")) {
                        String[] vals = len.split("-");
                        min = ChatUtils.parseInt(vals[0].trim());
                        max = ChatUtils.parseInt(vals[1].trim());
                    } else
                        max = ChatUtils.parseInt(len);
                    try {
                        // The length check counts the untrimmed string, so "12345" passes a 3-6
                        // rule while "12a" fails the number test before its length is checked.
                        Double.parseDouble(str);
                    } catch (NumberFormatException ignored) {
                        return false;
                    }
                    return str.length() >= min && str.length() <= max;
                }
                // any input whose length lies within the rule's range
                Pattern textPattern = PatternHolder.TEXT_LENGTH;
                PatternHolder holder1 = new PatternHolder(textPattern);
                holder1.matcher = textPattern.matcher(format);
                // Reached only when the number pattern did not match; the range is read the same
                // way but any characters are allowed, so "abcd" passes a 3-6 rule.
                if (holder1.matcher.matches()) {
                    String len = holder1.matcher.group(1);
                    int min = 0, max;
                    if (len.contains("-")) {
                        String[] vals = len.split("-");
                        min = ChatUtils.parseInt(vals[0].trim());
                        max = ChatUtils.parseInt(vals[1].trim());
                    } else
                        max = ChatUtils.parseInt(len);
                    return str.length() >= min && str.length() <= max;
                }
            }
            // Formats that match no rule fall through to here and accept the input.
            return true;
        }
    }

    /**
     * Inner class for hand-off text and acknowledgement, each read via ChatUtils.asString and
     * written back only when non-null.
     */
    public final class HandoffConfig {
        public String text;
        public String ack;
    }

    /**
     * Inner class; value keeps the raw object from card_data, and type drives the location check
     * in resolveInputType.
     */
    public final class CardData {
        public String type;
        public Object value;
    }

    /**
     * Inner class for a display card; which of title, subtitle and elements get filled depends on
     * type, as the constructor decides.
     */
    public final class DisplayCard {
        public String image;
        public String type;
        public ArrayList links;
        public String description;
        public String title;
        public String subtitle;
        public ArrayList actions;
        public ArrayList articles;
        public ArrayList elements;
        public ArrayList phrases;
        public String url;
        public String imagePosition;
        public Validation validation;
        public boolean hideLabel;

        public Hashtable linkInfo;
    }

    /**
     * Static holder for an input card; toMap writes it back under the keys the constructor reads.
     */
    public static final class InputCard {
        public String type;
        public ArrayList options;
        public int level;
        public int maxSelection;
        public int minSelection;
        public boolean multiple;
        public String selectLabel;

        public boolean time;
        public boolean timezone;
        public String from;
        public String to;
        public String format;
        public String timeFormat;
        public ArrayList slots;
        public Hashtable slotsMap;
        public ArrayList values;
        public String lat;
        public String lng;
        public String label;
        public String radius;
        public String placeholder;
        public ArrayList error;
        public String value;

        /**
         * Zero-valued ints are left out, so an explicit 0 is lost on a round trip. time, tz and
         * multiple are always written, and type whenever it is non-null.
         */
        public final Hashtable toMap() {
            Hashtable map = new Hashtable();
            if (type != null)
                map.put("type", type);
            if (options != null) {
                map.put("options", options);
            }
            if (level != 0)
                map.put("level", level);
            if (maxSelection != 0)
                map.put("max_selection", maxSelection);
            if (minSelection != 0)
                map.put("min_selection", minSelection);
            map.put("time", time);
            map.put("tz", timezone);
            if (from != null)
                map.put("from", from);
            if (to != null)
                map.put("to", to);
            if (format != null)
                map.put("format", format);
            if (timeFormat != null)
                map.put("timeformat", timeFormat);
            if (slots != null)
                map.put("slots", slots);
            // slotsMap is put after slots under the same key, so if both were set the map would
            // replace the list; the constructor sets at most one.
            if (slotsMap != null)
                map.put("slots", slotsMap);
            if (values != null)
                map.put("values", values);
            if (label != null)
                map.put("label", label);
            if (radius != null)
                map.put("radius", radius);
            if (lat != null)
                map.put("lat", lat);
            if (lng != null)
                map.put("lng", lng);
            if (placeholder != null)
                map.put("placeholder", placeholder);
            if (error != null)
                map.put("error", error);
            if (value != null)
                map.put("value", value);
            map.put("multiple", multiple);
            if (selectLabel != null)
                map.put("select_label", selectLabel);
            return map;
        }

        /**
         * Gives the JSON of toMap for this card alone; RichMessage.toString embeds toMap instead
         * of this string.
         */
        @Override
        public final String toString() {
            return JsonParser.toJson(toMap());
        }
    }
}
