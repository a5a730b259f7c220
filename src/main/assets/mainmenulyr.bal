{"views": [
  {"name": "pnlmenu", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "67%", "height": "100%", "color": "#FFFFFFFF"},
  {"name": "panel1", "type": "Panel", "parent": "pnlmenu", "left": 0, "top": 0, "width": "100%", "height": 110, "color": "#00000000"},
  {"name": "imageprofilemenu", "type": "ImageView", "parent": "panel1", "left": 0, "top": 10, "width": 60, "height": 60, "image": "Logo.png"},
  {"name": "label1", "type": "Label", "parent": "panel1", "left": 0, "top": 8, "width": 130, "height": 22, "textSize": 13, "gravity": "right"},
  {"name": "label2", "type": "Label", "parent": "panel1", "left": 0, "top": 32, "width": 130, "height": 22, "textSize": 13, "gravity": "right"},
  {"name": "label3", "type": "Label", "parent": "panel1", "left": 0, "top": 56, "width": 130, "height": 22, "textSize": 13, "gravity": "right"},
  {"name": "btnbackmenu", "type": "Button", "parent": "panel1", "left": 4, "top": 74, "width": 56, "height": 34, "text": "بستن", "color": "#00000000", "textSize": 12, "textColor": "#FFFFFFFF"},
  {"name": "lbl_menutitle", "type": "Label", "parent": "pnlmenu", "left": 0, "top": 80, "width": "100%", "height": 30, "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "clv1", "type": "b4a.example3.customlistview", "parent": "pnlmenu", "left": 0, "top": 110, "width": "100%", "height": "76%", "event": "clv1"}
]}
