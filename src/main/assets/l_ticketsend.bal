{"views": [
  {"name": "panel2", "type": "Panel", "parent": "", "left": 0, "top": 8, "width": 300, "height": 330, "color": "#FFFFFFFF"},
  {"name": "label1", "type": "Label", "parent": "panel2", "left": 8, "top": 8, "width": 284, "height": 24, "text": "عنوان", "textSize": 13, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "txtOnvan", "type": "EditText", "parent": "panel2", "left": 8, "top": 34, "width": 284, "height": 44, "textSize": 14, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "label2", "type": "Label", "parent": "panel2", "left": 80, "top": 84, "width": 212, "height": 36, "text": "اولویت فوری", "textSize": 13, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "swOlaviat", "type": "Switch", "parent": "panel2", "left": 8, "top": 84, "width": 70, "height": 36},
  {"name": "label3", "type": "Label", "parent": "panel2", "left": 8, "top": 124, "width": 284, "height": 24, "text": "متن پیام", "textSize": 13, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "txtTozihat", "type": "EditText", "parent": "panel2", "left": 8, "top": 150, "width": 284, "height": 110, "textSize": 14, "textColor": "#FF212121", "gravity": "right|top"},
  {"name": "btnSend", "type": "Button", "parent": "panel2", "left": 8, "top": 272, "width": 284, "height": 48, "text": "ارسال", "textSize": 15, "textColor": "#FFFFFFFF", "color": "#FF1E88E5"}
]}
