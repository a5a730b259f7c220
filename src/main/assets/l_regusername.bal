{"views": [
  {"name": "pnlreg", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"},
  {"name": "lbltitle", "type": "Label", "parent": "pnlreg", "left": "5%", "top": 60, "width": "90%", "height": 40, "text": "مشخصات شما", "textSize": 20, "textColor": "#FF212121", "gravity": "center"},
  {"name": "lblname", "type": "Label", "parent": "pnlreg", "left": "5%", "top": 116, "width": "90%", "height": 30, "text": "نام و نام خانوادگی", "textSize": 14, "textColor": "#FF424242", "gravity": "right|center_vertical"},
  {"name": "txtname", "type": "EditText", "parent": "pnlreg", "left": "5%", "top": 150, "width": "90%", "height": 50, "textSize": 16, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lbladdress", "type": "Label", "parent": "pnlreg", "left": "5%", "top": 210, "width": "90%", "height": 30, "text": "آدرس", "textSize": 14, "textColor": "#FF424242", "gravity": "right|center_vertical"},
  {"name": "txtaddress", "type": "EditText", "parent": "pnlreg", "left": "5%", "top": 244, "width": "90%", "height": 90, "textSize": 16, "textColor": "#FF212121", "gravity": "right|top"},
  {"name": "btnsave", "type": "Button", "parent": "pnlreg", "left": "10%", "top": 350, "width": "80%", "height": 50, "text": "ثبت", "textSize": 16, "textColor": "#FFFFFFFF", "color": "#FF1E88E5"}
]}
